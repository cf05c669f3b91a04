/*
 * Fills the userImage and tvCode fields of UpLoadImage from a root view and clears them on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class UpLoadImage_ViewBinding implements Unbinder {
  private UpLoadImage target;

  public UpLoadImage_ViewBinding(UpLoadImage target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadImage_ViewBinding(UpLoadImage target, View source) {
    this.target = target;

    // Throws if either id is missing or its view is not of the expected class.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    UpLoadImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.tvCode = null;
  }
}
