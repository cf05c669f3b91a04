/*
 * Binds the three TextView fields of a WalletRecordAdapter.ViewHolder to views found by id inside
 * one row view, and clears them again in unbind. The constructor looks up each required view and
 * casts it to TextView. unbind nulls its own target reference first, then the holder's fields, so
 * each binding can be cleared once.
 */
package com.dranerio.cn.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class WalletRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WalletRecordAdapter.ViewHolder target;

    public WalletRecordAdapter$ViewHolder_ViewBinding(WalletRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletRecordAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws here, before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvAmount = null;
    }
}
