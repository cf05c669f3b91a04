/*
 * Connects MainActivity's fields to views in its layout and sends clicks on six of them to
 * onViewClicked. The one-argument constructor searches under the window's decor view. The
 * two-argument one fills each field with its required view and fails with the given description
 * when that view is missing or of the wrong type. Each clickable view is also kept here so unbind
 * can remove its listener and clear every field.
 */
package com.dranerio.cn;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.utils.view.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * These references exist only so unbind can detach the click listeners.
   */
  private View nvHomeView;
  private View nvAddView;
  private View nvMineView;
  private View imageAddView;
  private View nvMustView;
  private View nvHotView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.nv_home, "field 'nvHome' and method 'onViewClicked'");
    target.nvHome = Utils.castView(view, R.id.nv_home, "field 'nvHome'", NavigationView.class);
    nvHomeView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one was handled,
    // so a quick double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nv_add, "field 'nvAdd' and method 'onViewClicked'");
    target.nvAdd = Utils.castView(view, R.id.nv_add, "field 'nvAdd'", NavigationView.class);
    nvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nv_mine, "field 'nvMine' and method 'onViewClicked'");
    target.nvMine = Utils.castView(view, R.id.nv_mine, "field 'nvMine'", NavigationView.class);
    nvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llTabView and flContent are bound without a click handler.
    target.llTabView = Utils.findRequiredViewAsType(source, R.id.ll_tab_view, "field 'llTabView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ImageAdd, "field 'ImageAdd' and method 'onViewClicked'");
    target.ImageAdd = Utils.castView(view, R.id.ImageAdd, "field 'ImageAdd'", FrameLayout.class);
    imageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nv_must, "field 'nvMust' and method 'onViewClicked'");
    target.nvMust = Utils.castView(view, R.id.nv_must, "field 'nvMust'", NavigationView.class);
    nvMustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nv_hot, "field 'nvHot' and method 'onViewClicked'");
    target.nvHot = Utils.castView(view, R.id.nv_hot, "field 'nvHot'", NavigationView.class);
    nvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Otherwise it nulls
   * each bound field and removes each listener, so the views no longer point back at the activity.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.nvHome = null;
    target.nvAdd = null;
    target.nvMine = null;
    target.llTabView = null;
    target.ImageAdd = null;
    target.nvMust = null;
    target.nvHot = null;

    nvHomeView.setOnClickListener(null);
    nvHomeView = null;
    nvAddView.setOnClickListener(null);
    nvAddView = null;
    nvMineView.setOnClickListener(null);
    nvMineView = null;
    imageAddView.setOnClickListener(null);
    imageAddView = null;
    nvMustView.setOnClickListener(null);
    nvMustView = null;
    nvHotView.setOnClickListener(null);
    nvHotView = null;
  }
}
