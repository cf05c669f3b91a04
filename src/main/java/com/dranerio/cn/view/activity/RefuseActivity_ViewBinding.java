/*
 * Binds RefuseActivity's radio buttons, group, reason field, counter, frame and commit button to
 * views under a given root, and routes commit taps to onViewClicked. The commit view is also kept
 * in its own field so that unbind can remove the click listener after nulling the activity's
 * fields. Without that step, the button's listener would still hold the released activity.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class RefuseActivity_ViewBinding implements Unbinder {
  private RefuseActivity target;

  /**
   * Kept apart from target.btnCommit so the listener can still be detached after target has been
   * cleared.
   */
  private View btnCommitView;

  public RefuseActivity_ViewBinding(RefuseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefuseActivity_ViewBinding(final RefuseActivity target, View source) {
    this.target = target;

    View view;
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.layGroup = Utils.findRequiredViewAsType(source, R.id.lay_group, "field 'layGroup'", RadioGroup.class);
    target.edReason = Utils.findRequiredViewAsType(source, R.id.ed_reason, "field 'edReason'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // findRequiredView followed by castView is used here because the raw view is needed both for
    // the typed field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener forwards a tap to onViewClicked and ignores further taps until it
    // re-enables itself, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.layEd = Utils.findRequiredViewAsType(source, R.id.lay_ed, "field 'layEd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RefuseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.layGroup = null;
    target.edReason = null;
    target.tvNum = null;
    target.btnCommit = null;
    target.layEd = null;

    // Removing the listener drops the anonymous handler's captured reference to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
