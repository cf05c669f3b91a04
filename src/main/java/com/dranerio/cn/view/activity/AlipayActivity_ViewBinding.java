/*
 * Connects AlipayActivity's two EditText fields, and routes the commit button's click to
 * onViewClicked. unbind undoes both.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class AlipayActivity_ViewBinding implements Unbinder {
  private AlipayActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View btnCommitView;

  public AlipayActivity_ViewBinding(AlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlipayActivity_ViewBinding(final AlipayActivity target, View source) {
    this.target = target;

    View view;
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlipayActivity target = this.target;
    // A second unbind throws rather than running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAccount = null;
    target.edName = null;

    // Removing the listener stops clicks from reaching an activity whose fields are now null.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
