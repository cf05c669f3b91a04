/*
 * Connects LoginInputActivity's phone field and next button, and routes the button's click to
 * onViewClicked. unbind clears all of it.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class LoginInputActivity_ViewBinding implements Unbinder {
  private LoginInputActivity target;

  /**
   * The same view as btnNext, kept separately so its listener can still be removed after the field
   * is nulled.
   */
  private View nextClickView;

  @UiThread
  public LoginInputActivity_ViewBinding(LoginInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginInputActivity_ViewBinding(final LoginInputActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // One lookup serves both the field and the click. castView then throws if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextClickView = view;
    // Clicks that arrive before the debounce re-enables itself on the main thread are dropped,
    // giving one checkPhone request per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnNext = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
