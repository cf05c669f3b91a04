/*
 * Binds a HelpTakeAdapter row's title and content TextViews from the row view the holder passes
 * in, and nulls them on unbind. There is no window-based constructor: the source is always the
 * row's own root view.
 */
package com.dranerio.cn.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class HelpTakeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpTakeAdapter.ViewHolder target;

  @UiThread
  public HelpTakeAdapter$ViewHolder_ViewBinding(HelpTakeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpTakeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
