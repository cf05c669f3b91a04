/*
 * Binds the withdrawal record row holder's five text fields to views in its inflated row, and
 * clears them on unbind. Each field is looked up by resource id and cast to TextView. unbind nulls
 * them and the stored holder, and a second unbind throws.
 */
package com.dranerio.cn.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class TakeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TakeRecordAdapter.ViewHolder target;

  @UiThread
  public TakeRecordAdapter$ViewHolder_ViewBinding(TakeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: the row layout must contain this id or binding fails, naming the field.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeRecordAdapter.ViewHolder target = this.target;
    // Null here means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvAccount = null;
    target.tvTime = null;
    target.tvJd = null;
    target.tvStatus = null;
  }
}
