/*
 * Connects InviteActivity's four views and routes clicks on the invite, copy and claim views to
 * onViewClicked. Each clickable view is found once, cast to its field type, stored in a private
 * field and given a DebouncingOnClickListener; tvInviteCode is only looked up. unbind clears the
 * activity's fields, removes the three listeners and nulls the stored views. A second unbind
 * throws because target is already null.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Kept here rather than read back from the activity, so unbind can still remove the listeners
   * after clearing the activity's fields.
   */
  private View btnInviteView;
  private View btnCopyView;
  private View btnGfjdView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    btnInviteView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_inviteCode, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gfjd, "field 'btnGfjd' and method 'onViewClicked'");
    target.btnGfjd = Utils.castView(view, R.id.btn_gfjd, "field 'btnGfjd'", Button.class);
    btnGfjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // target doubles as the bound flag: once it is null, the bindings have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInvite = null;
    target.tvInviteCode = null;
    target.btnCopy = null;
    target.btnGfjd = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the unbound activity.
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
    btnGfjdView.setOnClickListener(null);
    btnGfjdView = null;
  }
}
