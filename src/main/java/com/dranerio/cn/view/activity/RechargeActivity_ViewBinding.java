/*
 * Binds four RechargeActivity fields (the radio group, the hint text, the commit button and the
 * first package button) to views found by id under the decor view or a given root, and nulls them
 * in unbind. Only radio1 needs a field because the activity checks it in code. The other package
 * buttons are matched by id inside the group listener.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;
import com.dranerio.cn.utils.view.GridRadioGroup;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.radioLay = Utils.findRequiredViewAsType(source, R.id.radio_lay, "field 'radioLay'", GridRadioGroup.class);
    target.tvAmountHint = Utils.findRequiredViewAsType(source, R.id.tv_amountHint, "field 'tvAmountHint'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioLay = null;
    target.tvAmountHint = null;
    target.btnCommit = null;
    target.radio1 = null;
  }
}
