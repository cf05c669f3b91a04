/*
 * Connects LookImageActivity's banner and remark fields. Clicks on both the pass and the refuse
 * button go to the one onViewClicked, which tells them apart by the clicked view's id. unbind
 * reverses all of it.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;
import com.zhouwei.mzbanner.MZBannerView;

public class LookImageActivity_ViewBinding implements Unbinder {
  private LookImageActivity target;

  /**
   * Both are kept so unbind can remove their listeners.
   */
  private View btnPassView;
  private View btnRefuseView;

  public LookImageActivity_ViewBinding(LookImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookImageActivity_ViewBinding(final LookImageActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onViewClicked'");
    btnPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on because the target switches on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onViewClicked'");
    btnRefuseView = view;
    // The debounce flag is shared by all such listeners, so a tap on pass also blocks a tap on
    // refuse in the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LookImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.banner = null;
    target.tvRemark = null;

    btnPassView.setOnClickListener(null);
    btnPassView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
  }
}
