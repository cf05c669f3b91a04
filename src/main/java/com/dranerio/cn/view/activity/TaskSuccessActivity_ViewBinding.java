/*
 * Binds the two buttons of TaskSuccessActivity, routes their clicks to its onViewClicked method,
 * and undoes both on unbind. Each view is also kept in its own field so unbind can later remove
 * its listener.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class TaskSuccessActivity_ViewBinding implements Unbinder {
  private TaskSuccessActivity target;

  private View btnCloseView;
  private View btnSetTopView;

  public TaskSuccessActivity_ViewBinding(TaskSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskSuccessActivity_ViewBinding(final TaskSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Finding first and casting second lets one view serve both the field and the click listener;
    // a missing id or a view that is not a TextView throws.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", TextView.class);
    btnCloseView = view;
    // DebouncingOnClickListener passes on only the first of clicks arriving at nearly the same
    // moment, so a quick double tap does not start the close or pin flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setTop, "field 'btnSetTop' and method 'onViewClicked'");
    target.btnSetTop = Utils.castView(view, R.id.btn_setTop, "field 'btnSetTop'", TextView.class);
    btnSetTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskSuccessActivity target = this.target;
    // Fails fast if unbind runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnSetTop = null;

    // Listeners are removed so the views stop referencing the activity through the anonymous
    // listeners.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnSetTopView.setOnClickListener(null);
    btnSetTopView = null;
  }
}
