/*
 * Wires InviteCodeDialog's five view fields to the views in its layout and sends clicks on close,
 * cancel and confirm to onViewClicked. The clickable views are also held here so unbind can remove
 * their listeners after the dialog's fields are cleared. As with the other bindings, unbind works
 * once and a second call throws.
 */
package com.dranerio.cn.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;
import com.dranerio.cn.utils.view.InputInviteCodeView;

public class InviteCodeDialog_ViewBinding implements Unbinder {
  private InviteCodeDialog target;

  private View btnCloseView;

  private View btnCancelView;

  private View btnConfirmView;

  /**
   * The dialog is a View, so it acts as its own search root for the ids.
   */
  public InviteCodeDialog_ViewBinding(InviteCodeDialog target) {
    this(target, target);
  }

  public InviteCodeDialog_ViewBinding(final InviteCodeDialog target, View source) {
    this.target = target;

    View view;
    // The view is found once and reused for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The layout must hold an InputInviteCodeView at this id, or the type check fails when the
    // binding is built.
    target.inputCodeView = Utils.findRequiredViewAsType(source, R.id.inputCodeView, "field 'inputCodeView'", InputInviteCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // Each click listener forwards the clicked view, and onViewClicked then branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeDialog target = this.target;
    // Clearing target first makes any later unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.tvTitle = null;
    target.inputCodeView = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // The saved views let the listeners be detached even though the dialog's fields are already
    // null.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
