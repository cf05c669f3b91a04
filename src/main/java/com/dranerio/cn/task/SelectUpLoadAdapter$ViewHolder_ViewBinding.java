/*
 * Connects the image row holder's image and imageClose fields to their ImageViews in the row view,
 * and nulls both on unbind. Unbind may run only once, since it drops the holder reference first.
 */
package com.dranerio.cn.task;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class SelectUpLoadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectUpLoadAdapter.ViewHolder target;

  @UiThread
  public SelectUpLoadAdapter$ViewHolder_ViewBinding(SelectUpLoadAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field when the id is missing or the view
    // is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUpLoadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageClose = null;
  }
}
