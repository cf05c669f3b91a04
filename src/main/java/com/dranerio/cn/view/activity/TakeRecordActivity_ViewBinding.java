/*
 * Binds TakeRecordActivity's list, empty-state and refresh views by id and clears them on unbind.
 * The one-argument constructor searches from the window's decor view. If any of the three ids is
 * missing from the layout, or has the wrong type, construction throws.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.cn.R;

public class TakeRecordActivity_ViewBinding implements Unbinder {
  private TakeRecordActivity target;

  public TakeRecordActivity_ViewBinding(TakeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeRecordActivity_ViewBinding(TakeRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layIsEmpty = Utils.findRequiredViewAsType(source, R.id.lay_isEmpty, "field 'layIsEmpty'", LinearLayout.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TakeRecordActivity target = this.target;
    // unbind works only once; a repeat call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layIsEmpty = null;
    target.viewRefresh = null;
  }
}
