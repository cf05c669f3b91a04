/*
 * Binds the views of VipTaskActivity's screen, which is the hint, six plan radios, their group,
 * three price hints, the payment section and the commit button, into the activity's fields. It
 * also routes commit clicks to onViewClicked. unbind nulls every field and detaches the listener,
 * and it can run only once.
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

public class VipTaskActivity_ViewBinding implements Unbinder {
  private VipTaskActivity target;

  /**
   * Kept so that unbind can detach the click listener even after btnCommit on the target has been
   * nulled.
   */
  private View view2131296362;

  /**
   * Looks views up under the window's decor view, so it must be called after setContentView.
   */
  public VipTaskActivity_ViewBinding(VipTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipTaskActivity_ViewBinding(final VipTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.radio5 = Utils.findRequiredViewAsType(source, R.id.radio5, "field 'radio5'", RadioButton.class);
    target.radio6 = Utils.findRequiredViewAsType(source, R.id.radio6, "field 'radio6'", RadioButton.class);
    target.layGroup = Utils.findRequiredViewAsType(source, R.id.lay_group, "field 'layGroup'", GridRadioGroup.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'tvHint3'", TextView.class);
    target.layPay = Utils.findRequiredViewAsType(source, R.id.lay_pay, "field 'layPay'", LinearLayout.class);
    // Fetched as a plain View first because the same view both fills btnCommit and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296362 = view;
    // Rapid repeated clicks are collapsed by the debouncing listener into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VipTaskActivity target = this.target;
    // Clearing target before the field reset makes any later unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radio5 = null;
    target.radio6 = null;
    target.layGroup = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.tvHint3 = null;
    target.layPay = null;
    target.btnCommit = null;

    // Without this, the listener would keep a reference to the activity after unbinding.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
