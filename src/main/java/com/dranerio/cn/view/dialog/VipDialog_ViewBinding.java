/*
 * Connects VipDialog's annotated fields to the views of its layout. The constructor looks up each
 * id in the source view, casts the result to the field's type and assigns it. It also wires both
 * buttons to onViewClicked through debounced click listeners. unbind reverses all of this by
 * clearing the fields and listeners, and it can succeed only once per binding.
 */
package com.dranerio.cn.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;
import com.dranerio.cn.utils.view.GridRadioGroup;

public class VipDialog_ViewBinding implements Unbinder {
  private VipDialog target;

  private View btnCommitView;
  private View btnCloseView;

  @UiThread
  public VipDialog_ViewBinding(VipDialog target) {
    // With one argument, the dialog itself is the view tree that is searched.
    this(target, target);
  }

  @UiThread
  public VipDialog_ViewBinding(VipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type. A layout that lacks any of these views therefore fails here at bind time.
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'tvHint3'", TextView.class);
    target.layPay = Utils.findRequiredViewAsType(source, R.id.lay_pay, "field 'layPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // The clickable view is kept so that unbind can remove its listener after the target's fields
    // have been cleared.
    btnCommitView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so one quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layGroup = Utils.findRequiredViewAsType(source, R.id.lay_group, "field 'layGroup'", GridRadioGroup.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", TextView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.tvHint3 = null;
    target.layPay = null;
    target.btnCommit = null;
    target.layGroup = null;
    target.tvType = null;
    target.btnClose = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
