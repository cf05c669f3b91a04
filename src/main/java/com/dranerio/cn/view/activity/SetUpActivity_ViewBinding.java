/*
 * Wires SetUpActivity's six buttons by hand. Each one is looked up in the view tree, cast to
 * TextView and stored in the activity's field, then given a debounced click listener that forwards
 * to onViewClicked. The found views are also kept here so that unbind can detach their listeners
 * and clear every reference. After unbind, the binding cannot be used again.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  private View infoView;
  private View aboutView;
  private View accountView;
  private View swhzView;
  private View outView;
  private View tuisongView;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws if the view is not a
    // TextView, so a layout change that drops or retypes a button fails at bind time rather than
    // on a later click.
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onViewClicked'");
    target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", TextView.class);
    infoView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not start two screens or two logout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "field 'btnAbout' and method 'onViewClicked'");
    target.btnAbout = Utils.castView(view, R.id.btn_about, "field 'btnAbout'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_account, "field 'btnAccount' and method 'onViewClicked'");
    target.btnAccount = Utils.castView(view, R.id.btn_account, "field 'btnAccount'", TextView.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_swhz, "field 'btnSwhz' and method 'onViewClicked'");
    target.btnSwhz = Utils.castView(view, R.id.btn_swhz, "field 'btnSwhz'", TextView.class);
    swhzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'onViewClicked'");
    target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", TextView.class);
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tuisong, "field 'btnTuisong' and method 'onViewClicked'");
    target.btnTuisong = Utils.castView(view, R.id.btn_tuisong, "field 'btnTuisong'", TextView.class);
    tuisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners, which hold the activity, lets the views and the
    // activity be released.
    target.btnInfo = null;
    target.btnAbout = null;
    target.btnAccount = null;
    target.btnSwhz = null;
    target.btnOut = null;
    target.btnTuisong = null;

    infoView.setOnClickListener(null);
    infoView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    swhzView.setOnClickListener(null);
    swhzView = null;
    outView.setOnClickListener(null);
    outView = null;
    tuisongView.setOnClickListener(null);
    tuisongView = null;
  }
}
