/*
 * Finds HotActivity's two lists and its sign button by id in the given view and throws if any is
 * missing or of the wrong type. unbind clears those fields again.
 */
package com.dranerio.cn.task;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class HotActivity_ViewBinding implements Unbinder {
  private HotActivity target;

  public HotActivity_ViewBinding(HotActivity target, View source) {
    this.target = target;

    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_signUp, "field 'btnSignUp'", Button.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotActivity target = this.target;
    // A second unbind throws here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSign = null;
    target.btnSignUp = null;
    target.rvBanner = null;
  }
}
