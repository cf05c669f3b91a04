/*
 * Binds MessageSetActivity's push switch and state label by id, and nulls them on unbind. It sets
 * no click listeners, so there is nothing else to remove.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class MessageSetActivity_ViewBinding implements Unbinder {
  private MessageSetActivity target;

  @UiThread
  public MessageSetActivity_ViewBinding(MessageSetActivity target) {
    // The decor view lets the lookup search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSetActivity_ViewBinding(MessageSetActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type. For example, a
    // SwitchCompat in the layout fails, since it is not a Switch.
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switchPush'", Switch.class);
    target.tvPushState = Utils.findRequiredViewAsType(source, R.id.tv_push_state, "field 'tvPushState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchPush = null;
    target.tvPushState = null;
  }
}
