/*
 * Looks up seven required views in the given source view, casts each to its declared type and
 * stores it in a field of the HomeFragment target. A missing or mistyped view makes the lookup
 * throw, and the message carries the quoted field name. unbind later nulls those same seven
 * fields.
 */
package com.dranerio.cn.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.cn.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnUnFinish = Utils.findRequiredViewAsType(source, R.id.btn_unFinish, "field 'btnUnFinish'", FrameLayout.class);
    target.tvUnFinish = Utils.findRequiredViewAsType(source, R.id.tv_unFinish, "field 'tvUnFinish'", TextView.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RecyclerView.class);
    target.rlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.layIsEmpty = Utils.findRequiredViewAsType(source, R.id.lay_isEmpty, "field 'layIsEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the fragment afterwards.
    this.target = null;

    target.tvNum = null;
    target.btnUnFinish = null;
    target.tvUnFinish = null;
    target.rlTab = null;
    target.rlTask = null;
    target.refresh = null;
    target.layIsEmpty = null;
  }
}
