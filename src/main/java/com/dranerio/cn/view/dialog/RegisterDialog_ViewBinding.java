/*
 * Wires a RegisterDialog to its layout. The constructor finds the ImageAdd image, the create frame
 * and the close image, stores them in the dialog's fields, and routes clicks on the two buttons to
 * the dialog's onViewClicked. unbind reverses this work, and the two held view references exist
 * only so their listeners can be removed then.
 */
package com.dranerio.cn.view.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class RegisterDialog_ViewBinding implements Unbinder {
    private RegisterDialog target;

    private View view7f09006d;

    private View view7f090069;

    public RegisterDialog_ViewBinding(RegisterDialog target) {
        // Uses the dialog itself as the root to search, so its layout must already be inflated.
        this(target, target);
    }

    public RegisterDialog_ViewBinding(final RegisterDialog target, View source) {
        this.target = target;

        View view;
        // Required lookup: a missing id or a wrong view type throws at once instead of leaving a
        // null field.
        target.ImageAdd = Utils.findRequiredViewAsType(source, R.id.ImageAdd, "field 'ImageAdd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
        target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", FrameLayout.class);
        view7f09006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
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
        RegisterDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ImageAdd = null;
        target.btnCreate = null;
        target.btnClose = null;

        // Clearing the listeners drops the anonymous callbacks that capture target.
        view7f09006d.setOnClickListener(null);
        view7f09006d = null;
        view7f090069.setOnClickListener(null);
        view7f090069 = null;
    }
}
