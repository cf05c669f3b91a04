/*
 * Finds the RecyclerView, the empty-state layout and the refresh layout for MyTaskActivity, and
 * clears those fields on unbind.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.cn.R;

public class MyTaskActivity_ViewBinding implements Unbinder {
  private MyTaskActivity target;

  /**
   * Looks the views up under the activity window's decor view.
   */
  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskActivity_ViewBinding(MyTaskActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if a view id is missing from the layout or the view has the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layIsEmpty = Utils.findRequiredViewAsType(source, R.id.lay_isEmpty, "field 'layIsEmpty'", LinearLayout.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTaskActivity target = this.target;
    // The first unbind sets target to null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layIsEmpty = null;
    target.viewRefresh = null;
  }
}
