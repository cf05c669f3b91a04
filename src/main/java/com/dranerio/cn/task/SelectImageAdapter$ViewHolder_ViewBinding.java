/*
 * Finds the picture and the close icon of one selected-image item in SelectImageAdapter by id, and
 * throws if either is missing or is not an ImageView.
 */
package com.dranerio.cn.task;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class SelectImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectImageAdapter.ViewHolder target;

  public SelectImageAdapter$ViewHolder_ViewBinding(SelectImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectImageAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageClose = null;
  }
}
