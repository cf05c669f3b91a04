/*
 * Binds BindWechatActivity's WeChat login button. The one-argument constructor uses the window's
 * decor view as root, and the two-argument one looks up btn_wcLogin there. unbind clears the field
 * and throws on a second call.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class BindWechatActivity_ViewBinding implements Unbinder {
  private BindWechatActivity target;

  public BindWechatActivity_ViewBinding(BindWechatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWechatActivity_ViewBinding(BindWechatActivity target, View source) {
    this.target = target;

    target.btnWcLogin = Utils.findRequiredViewAsType(source, R.id.btn_wcLogin, "field 'btnWcLogin'", Button.class);
  }

  @Override
  public void unbind() {
    BindWechatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWcLogin = null;
  }
}
