/*
 * Connects an OrderRefuseActivity's reason text, commit button and banner fields to views in its
 * layout through ButterKnife, and releases them again in unbind. The one-argument constructor
 * searches from the window's decor view, so it only works once the activity's content view is set.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;
import com.zhouwei.mzbanner.MZBannerView;

public class OrderRefuseActivity_ViewBinding implements Unbinder {
  private OrderRefuseActivity target;

  public OrderRefuseActivity_ViewBinding(OrderRefuseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefuseActivity_ViewBinding(OrderRefuseActivity target, View source) {
    this.target = target;

    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
  }

  @Override
  public void unbind() {
    OrderRefuseActivity target = this.target;
    // A second unbind call finds target already null and fails fast rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.btnCommit = null;
    target.banner = null;
  }
}
