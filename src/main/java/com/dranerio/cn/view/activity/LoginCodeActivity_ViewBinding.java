/*
 * Binds LoginCodeActivity's code input, login button, protocol link and resend button to its
 * fields. Clicks on the last three are routed to onViewClicked through debouncing listeners. The
 * code input is only looked up and cast and gets no listener, so unbind clears its field but has
 * no listener to remove. Each lookup fails at bind time if the id is missing or the view has
 * another type.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;
import com.dranerio.cn.utils.view.VerificationCodeView;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  private View loginClickView;

  private View protocolClickView;

  private View getCodeClickView;

  /**
   * Uses the window decor view as the search root, which holds the layout's views only after
   * setContentView.
   */
  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    target.verCode = Utils.findRequiredViewAsType(source, R.id.ver_code, "field 'verCode'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one from any such
    // listener is still pending, so a double tap does not verify the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "field 'btnProtocol' and method 'onViewClicked'");
    target.btnProtocol = Utils.castView(view, R.id.btn_protocol, "field 'btnProtocol'", TextView.class);
    protocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verCode = null;
    target.btnLogin = null;
    target.btnProtocol = null;
    target.btnGetCode = null;

    // The listeners are removed so these views no longer reach the activity through them.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    protocolClickView.setOnClickListener(null);
    protocolClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
  }
}
