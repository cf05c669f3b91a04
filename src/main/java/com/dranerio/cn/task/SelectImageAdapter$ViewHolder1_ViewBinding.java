/*
 * Finds the add-item container in the last item of SelectImageAdapter by id and throws if it is
 * missing or is not a LinearLayout. unbind clears that field again and may run only once.
 */
package com.dranerio.cn.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class SelectImageAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private SelectImageAdapter.ViewHolder1 target;

  public SelectImageAdapter$ViewHolder1_ViewBinding(SelectImageAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    target.imageNull = Utils.findRequiredViewAsType(source, R.id.imageNull, "field 'imageNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectImageAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageNull = null;
  }
}
