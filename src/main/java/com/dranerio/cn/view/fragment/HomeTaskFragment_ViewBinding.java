/*
 * Finds the RecyclerView, the empty-state layout and the refresh layout in the source view and
 * stores each, cast, in a field of the HomeTaskFragment. unbind nulls the three fields and throws
 * if the binding was already cleared.
 */
package com.dranerio.cn.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.cn.R;

public class HomeTaskFragment_ViewBinding implements Unbinder {
  private HomeTaskFragment target;

  public HomeTaskFragment_ViewBinding(HomeTaskFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layIsEmpty = Utils.findRequiredViewAsType(source, R.id.lay_isEmpty, "field 'layIsEmpty'", LinearLayout.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a repeated unbind hits the check above instead of touching
    // the fragment.
    this.target = null;

    target.recyclerView = null;
    target.layIsEmpty = null;
    target.viewRefresh = null;
  }
}
