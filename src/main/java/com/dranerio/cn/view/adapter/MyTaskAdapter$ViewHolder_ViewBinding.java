/*
 * Binds a task row holder's thirteen view fields to views found in its inflated row, and later
 * clears them. The constructor looks up each view under the given root by resource id and casts it
 * to the field's type. unbind sets every one of those fields, and the stored holder reference, to
 * null. Calls pair up once each: a second unbind throws IllegalStateException.
 */
package com.dranerio.cn.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class MyTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private MyTaskAdapter.ViewHolder target;

  @UiThread
  public MyTaskAdapter$ViewHolder_ViewBinding(MyTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout lacking one of these ids fails here, with the
    // quoted field name in the error message.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
    target.tvDispute = Utils.findRequiredViewAsType(source, R.id.tv_dispute, "field 'tvDispute'", TextView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", TextView.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", TextView.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_Tasktype, "field 'tvTaskType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so after the first unbind this
    // object can never unbind again.
    this.target = null;

    target.imageHead = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvProgress = null;
    target.tvSign = null;
    target.tvRefuse = null;
    target.tvWait = null;
    target.tvPass = null;
    target.tvDispute = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.tvTaskType = null;
  }
}
