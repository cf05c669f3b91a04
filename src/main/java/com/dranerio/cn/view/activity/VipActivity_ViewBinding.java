/*
 * Binds the views of the VIP purchase screen into VipActivity's fields and connects its commit
 * button to onViewClicked, then undoes both in unbind. The constructor looks each view up by id
 * under the source view, and ButterKnife's required lookups fail with an exception when an id is
 * missing or has a different type. The commit button is the only view with a listener, so it is
 * the only view this binding keeps a reference to.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;
import com.dranerio.cn.utils.view.GridRadioGroup;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Holds the commit button after its field on the target is nulled, so that unbind can still
   * detach its click listener.
   */
  private View view2131296362;

  /**
   * Uses the window's decor view as the lookup root, so this has to run after the activity's
   * content view has been set.
   */
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.layGroup = Utils.findRequiredViewAsType(source, R.id.lay_group, "field 'layGroup'", GridRadioGroup.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'tvHint3'", TextView.class);
    target.layPay = Utils.findRequiredViewAsType(source, R.id.lay_pay, "field 'layPay'", LinearLayout.class);
    // The lookup and the cast are separate steps because one view both fills btnCommit and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296362 = view;
    // The debouncing listener lets only one of several rapid clicks reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvVipHint = Utils.findRequiredViewAsType(source, R.id.tv_vipHint, "field 'tvVipHint'", TextView.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.layGroup = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.tvHint3 = null;
    target.layPay = null;
    target.btnCommit = null;
    target.tvVipHint = null;

    // Removes the listener so the button no longer keeps a reference to the activity through the
    // anonymous class.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
