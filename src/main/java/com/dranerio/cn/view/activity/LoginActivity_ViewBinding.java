/*
 * Connects LoginActivity's layout to its fields and click handler. The constructor finds each
 * required view by id, casts it and stores it on the target. For the two login buttons it installs
 * a debouncing listener that forwards to onViewClicked. The one-argument form searches the window
 * decor view, so binding must happen after setContentView, as LoginActivity does.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View wcLoginClickView;

  private View pLoginClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a removed or renamed view
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_wcLogin, "field 'btnWcLogin' and method 'onViewClicked'");
    target.btnWcLogin = Utils.castView(view, R.id.btn_wcLogin, "field 'btnWcLogin'", Button.class);
    wcLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnProtocol = Utils.findRequiredViewAsType(source, R.id.btn_protocol, "field 'btnProtocol'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_pLogin, "field 'btnPLogin' and method 'onViewClicked'");
    target.btnPLogin = Utils.castView(view, R.id.btn_pLogin, "field 'btnPLogin'", TextView.class);
    pLoginClickView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWcLogin = null;
    target.btnProtocol = null;
    target.checkbox = null;
    target.btnPLogin = null;

    wcLoginClickView.setOnClickListener(null);
    wcLoginClickView = null;
    pLoginClickView.setOnClickListener(null);
    pLoginClickView = null;
  }
}
