/*
 * Looks up InviteRecord's count text, record list, empty-state layout and refresh layout in the
 * given root, which defaults to the window's decor view, and assigns them to the activity's
 * fields. No listeners are attached. unbind nulls the four fields and throws IllegalStateException
 * when called again, since the stored target is cleared on the first call.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.cn.R;

public class InviteRecord_ViewBinding implements Unbinder {
  private InviteRecord target;

  public InviteRecord_ViewBinding(InviteRecord target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteRecord_ViewBinding(InviteRecord target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layIsEmpty = Utils.findRequiredViewAsType(source, R.id.lay_isEmpty, "field 'layIsEmpty'", LinearLayout.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.recyclerView = null;
    target.layIsEmpty = null;
    target.viewRefresh = null;
  }
}
