/*
 * Binds WalletActivity's views by id from its window and sends every clickable one to the
 * activity's single onViewClicked handler. That handler gets the tapped view, so it can tell the
 * seven buttons apart. Each clickable view is also kept in a private field of this binding,
 * because unbind must later remove the listener from the same view. Unbind may run only once,
 * after construction, and it clears both the activity's fields and these private references.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * These references are kept only so unbind can detach the listeners. They stay valid even after
   * the activity's own fields are nulled.
   */
  private View backView;
  private View btnRechargeView;
  private View btnRecordView;
  private View btnTakeView;
  private View btnCopyView;
  private View btnInviteView;
  private View btnSignUpView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // One variable is reused for every clickable id. Each view is first found as a plain View, so
    // a failure names both the field and the method. It is then cast for the field, saved for
    // unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // re-enabled clicks after the previous one. That flag is shared by all such listeners, so two
    // quick taps on different buttons here lead to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A display-only view, so it gets no listener and no saved reference.
    target.tvMyAmount = Utils.findRequiredViewAsType(source, R.id.tv_myAmount, "field 'tvMyAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Recharge, "field 'btnRecharge' and method 'onViewClicked'");
    // castView checks the class at bind time. btn_Recharge only has to be a TextView or a subclass
    // of it.
    target.btnRecharge = Utils.castView(view, R.id.btn_Recharge, "field 'btnRecharge'", TextView.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", TextView.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take, "field 'btnTake' and method 'onViewClicked'");
    target.btnTake = Utils.castView(view, R.id.btn_take, "field 'btnTake'", TextView.class);
    btnTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDayAmount = Utils.findRequiredViewAsType(source, R.id.tv_dayAmount, "field 'tvDayAmount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_inviteCode, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", TextView.class);
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_signUp, "field 'btnSignUp' and method 'onViewClicked'");
    // Unlike the other buttons, btnSignUp is typed Button, so the layout's btn_signUp must be a
    // Button or a subclass.
    target.btnSignUp = Utils.castView(view, R.id.btn_signUp, "field 'btnSignUp'", Button.class);
    btnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_signDay, "field 'tvSignDay'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvMyAmount = null;
    target.btnRecharge = null;
    target.btnRecord = null;
    target.btnTake = null;
    target.tvDayAmount = null;
    target.recyclerView = null;
    target.tvInviteCode = null;
    target.btnCopy = null;
    target.btnInvite = null;
    target.rvSign = null;
    target.btnSignUp = null;
    target.tvSignDay = null;

    // Removing each listener drops the anonymous class's reference to the activity. A view that
    // outlives the activity then no longer keeps it reachable.
    backView.setOnClickListener(null);
    backView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    btnTakeView.setOnClickListener(null);
    btnTakeView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
  }
}
