/*
 * Binds TakeActivity's withdrawal-screen views to its fields and sends clicks on four of those
 * views to its single onViewClicked method. The constructor finds each view by id under a root
 * view and stores it on the target. It also keeps the four clickable views in its own fields so
 * their listeners can be removed later. unbind may run only once: it nulls the target's view
 * fields and detaches the listeners, which breaks the references from those views back to the
 * activity.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;
import com.dranerio.cn.utils.view.GridRadioGroup;

public class TakeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private TakeActivity target;

  /**
   * Views that were given click listeners, kept only so unbind can detach those listeners.
   */
  private View layHintView;
  private View btnTsView;
  private View btnCommitView;
  private View layPayView;

  public TakeActivity_ViewBinding(TakeActivity target) {
    // The window's decor view is the search root, so an id anywhere in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public TakeActivity_ViewBinding(final TakeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not in the layout or the view is not of the given
    // type; the quoted text names the field in that error.
    target.btnHelpTake = Utils.findRequiredViewAsType(source, R.id.btn_helpTake, "field 'btnHelpTake'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lay_hint, "field 'layHint' and method 'onViewClicked'");
    target.layHint = Utils.castView(view, R.id.lay_hint, "field 'layHint'", FrameLayout.class);
    layHintView = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // does not call onViewClicked twice. All four listeners call the same target method, which
    // must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.tvMaxJD = Utils.findRequiredViewAsType(source, R.id.tv_maxJD, "field 'tvMaxJD'", TextView.class);
    target.tvMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_maxAmount, "field 'tvMaxAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ts, "field 'btnTs' and method 'onViewClicked'");
    target.btnTs = Utils.castView(view, R.id.btn_ts, "field 'btnTs'", TextView.class);
    btnTsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.radio5 = Utils.findRequiredViewAsType(source, R.id.radio5, "field 'radio5'", RadioButton.class);
    target.radio6 = Utils.findRequiredViewAsType(source, R.id.radio6, "field 'radio6'", RadioButton.class);
    target.radio7 = Utils.findRequiredViewAsType(source, R.id.radio7, "field 'radio7'", RadioButton.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.payName, "field 'payName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.layGroup = Utils.findRequiredViewAsType(source, R.id.lay_group, "field 'layGroup'", GridRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.lay_pay, "field 'layPay' and method 'onViewClicked'");
    target.layPay = Utils.castView(view, R.id.lay_pay, "field 'layPay'", FrameLayout.class);
    layPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    TakeActivity target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHelpTake = null;
    target.layHint = null;
    target.tvMaxJD = null;
    target.tvMaxAmount = null;
    target.btnTs = null;
    target.edAccount = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radio5 = null;
    target.radio6 = null;
    target.radio7 = null;
    target.payName = null;
    target.btnCommit = null;
    target.layGroup = null;
    target.layPay = null;
    target.tvHint = null;

    // Detaching the listeners releases the anonymous classes that capture the activity, so a view
    // that lives on cannot keep the activity reachable through them.
    layHintView.setOnClickListener(null);
    layHintView = null;
    btnTsView.setOnClickListener(null);
    btnTsView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    layPayView.setOnClickListener(null);
    layPayView = null;
  }
}
