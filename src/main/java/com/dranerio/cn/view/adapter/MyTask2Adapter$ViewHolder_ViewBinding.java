/*
 * Binds the six view fields of MyTask2Adapter.ViewHolder to the views in an inflated item_task_2
 * row, and clears them again. ButterKnife.bind runs the constructor from the holder's constructor,
 * which looks up and casts each id. unbind nulls the fields and may run only once.
 */
package com.dranerio.cn.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class MyTask2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTask2Adapter.ViewHolder target;

  public MyTask2Adapter$ViewHolder_ViewBinding(MyTask2Adapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view is not of the given class. The quoted
    // field name appears in the error.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The view with id button only needs to be a TextView or a subclass of it.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTask2Adapter.ViewHolder target = this.target;
    // A repeated unbind throws because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before nulling the fields, so the holder's views are
    // released.
    this.target = null;

    target.imageHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvHint = null;
    target.tvStatus = null;
    target.button = null;
  }
}
