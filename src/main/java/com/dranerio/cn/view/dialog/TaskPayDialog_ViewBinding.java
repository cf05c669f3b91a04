/*
 * Connects a TaskPayDialog to its inflated layout. The constructor fills each of the dialog's ten
 * bound fields by id and attaches debouncing click listeners to the commit and close views, both
 * calling onViewClicked. The two clickable views are also kept here, so unbind can detach their
 * listeners after nulling the dialog's fields. unbind may run only once per binding.
 */
package com.dranerio.cn.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class TaskPayDialog_ViewBinding implements Unbinder {
    private TaskPayDialog target;

    private View view7f09006a;

    private View view7f090069;

    public TaskPayDialog_ViewBinding(TaskPayDialog target) {
        // The dialog doubles as the lookup root, matching ButterKnife.bind(this) in the dialog.
        this(target, target);
    }

    public TaskPayDialog_ViewBinding(final TaskPayDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup is required and typed, so a layout that lacks an id or uses another widget
        // class fails here with an exception naming the field.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
        target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
        target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'tvHint3'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.layAlipay = Utils.findRequiredViewAsType(source, R.id.lay_alipay, "field 'layAlipay'", FrameLayout.class);
        target.layPay = Utils.findRequiredViewAsType(source, R.id.lay_pay, "field 'layPay'", LinearLayout.class);
        // Found once as a plain View, then cast for the field and kept uncast for later listener
        // removal.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view7f09006a = view;
        // DebouncingOnClickListener keeps a quick double tap from calling onViewClicked twice, so
        // payment is not started twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHint4 = Utils.findRequiredViewAsType(source, R.id.tv_hint4, "field 'tvHint4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", TextView.class);
        view7f090069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TaskPayDialog target = this.target;
        // Setting target to null first makes any repeat call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.tvHint1 = null;
        target.tvHint2 = null;
        target.tvHint3 = null;
        target.tvHint = null;
        target.layAlipay = null;
        target.layPay = null;
        target.btnCommit = null;
        target.tvHint4 = null;
        target.btnClose = null;

        // Detaching the listeners releases the callbacks, which hold the dialog.
        view7f09006a.setOnClickListener(null);
        view7f09006a = null;
        view7f090069.setOnClickListener(null);
        view7f090069 = null;
    }
}
