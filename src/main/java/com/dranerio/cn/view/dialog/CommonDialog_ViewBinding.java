/*
 * Wires CommonDialog's six view fields to the views with matching ids and routes clicks on close,
 * cancel and confirm to its onViewClicked. The three clickable views are also kept in fields of
 * this binding so unbind can detach their listeners later. unbind clears the dialog's fields and
 * those references. A repeated unbind throws.
 */
package com.dranerio.cn.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View btnCloseView;

  private View btnCancelView;

  private View btnConfirmView;

  /**
   * CommonDialog is itself a View, so it serves as the root in which the ids are looked up.
   */
  public CommonDialog_ViewBinding(CommonDialog target) {
    this(target, target);
  }

  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field cast and the click listener, and the description text names
    // both in any failure message.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding to
    // onViewClicked; target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageEwm = Utils.findRequiredViewAsType(source, R.id.image_ewm, "field 'imageEwm'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonDialog target = this.target;
    // target is nulled before the fields are cleared, so a second call fails fast instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.imageEwm = null;

    // Listeners are removed through the views saved here, since the dialog's own fields were
    // already nulled above.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
