/*
 * Binds a TaskTypeDialog to its layout. It finds seven clickable views, stores five of them in the
 * dialog's fields, and sends each view's clicks to onViewClicked, which picks the action by view
 * id. Every clicked view is kept in its own field here, so unbind can detach all seven listeners
 * after clearing the five dialog fields.
 */
package com.dranerio.cn.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class TaskTypeDialog_ViewBinding implements Unbinder {
    private TaskTypeDialog target;

    private View view7f090068;

    private View view7f090089;

    private View view7f090091;

    private View view7f090076;

    private View view7f09009e;

    private View view7f090077;

    private View view7f090093;

    public TaskTypeDialog_ViewBinding(TaskTypeDialog target) {
        // Searches the dialog's own view tree, so it must be called after the content is inflated,
        // as onCreate does.
        this(target, target);
    }

    public TaskTypeDialog_ViewBinding(final TaskTypeDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent, so the layout must contain all seven
        // buttons, including the two without fields.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        view7f090068 = view;
        // Each listener forwards the clicked view, so onViewClicked's switch on getId picks the
        // channel. Debouncing keeps one quick double tap from launching the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pxx, "field 'btnPxx' and method 'onViewClicked'");
        target.btnPxx = Utils.castView(view, R.id.btn_pxx, "field 'btnPxx'", LinearLayout.class);
        view7f090089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tb, "field 'btnTb' and method 'onViewClicked'");
        target.btnTb = Utils.castView(view, R.id.btn_tb, "field 'btnTb'", LinearLayout.class);
        view7f090091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_jd, "field 'btnJd' and method 'onViewClicked'");
        target.btnJd = Utils.castView(view, R.id.btn_jd, "field 'btnJd'", LinearLayout.class);
        view7f090076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zdy, "field 'btnZdy' and method 'onViewClicked'");
        target.btnZdy = Utils.castView(view, R.id.btn_zdy, "field 'btnZdy'", LinearLayout.class);
        view7f09009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here. The dialog has no field for this view, so unbind has
        // nothing to null for it.
        view = Utils.findRequiredView(source, R.id.btn_jx, "method 'onViewClicked'");
        view7f090077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same as btn_jx: listener only, and the view is kept here solely for unbind.
        view = Utils.findRequiredView(source, R.id.btn_ttj, "method 'onViewClicked'");
        view7f090093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TaskTypeDialog target = this.target;
        // A binding unbinds once; the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only five fields are cleared, matching the five views that were assigned to the dialog.
        target.btnCancel = null;
        target.btnPxx = null;
        target.btnTb = null;
        target.btnJd = null;
        target.btnZdy = null;

        // All seven listeners are removed, including the two field-less ones, so none of them
        // keeps the dialog reachable.
        view7f090068.setOnClickListener(null);
        view7f090068 = null;
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
        view7f090091.setOnClickListener(null);
        view7f090091 = null;
        view7f090076.setOnClickListener(null);
        view7f090076 = null;
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
        view7f090077.setOnClickListener(null);
        view7f090077 = null;
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
    }
}
