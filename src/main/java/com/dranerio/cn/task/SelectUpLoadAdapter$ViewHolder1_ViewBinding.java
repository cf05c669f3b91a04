/*
 * Connects the placeholder row holder's imageNull field to its LinearLayout in the row view, and
 * clears it on unbind. Unbind may run only once per binding.
 */
package com.dranerio.cn.task;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class SelectUpLoadAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private SelectUpLoadAdapter.ViewHolder1 target;

  @UiThread
  public SelectUpLoadAdapter$ViewHolder1_ViewBinding(SelectUpLoadAdapter.ViewHolder1 target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the row has no such id or the view there is
    // not a LinearLayout.
    target.imageNull = Utils.findRequiredViewAsType(source, R.id.imageNull, "field 'imageNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUpLoadAdapter.ViewHolder1 target = this.target;
    // The holder reference is dropped before the field is cleared, so a second unbind hits this
    // check instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageNull = null;
  }
}
