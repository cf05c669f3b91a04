/*
 * Binds MineFragment's fourteen views from a source view and wires nine of them to the fragment's
 * onViewClicked through debouncing click listeners. Each clickable view is found once, cast into
 * its target field and kept in a private field so unbind can later detach its listener. unbind
 * clears the fourteen target fields and the nine listeners, and it may run only once.
 */
package com.dranerio.cn.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of these nine fields keeps a clickable view apart from the fragment's own field, because
   * unbind nulls the fragment fields before it detaches the listeners through these.
   */
  private View imageHeadClickView;

  private View btnVipClickView;

  private View btnCopyClickView;

  private View btnMyOrderClickView;

  private View btnMyTaskClickView;

  private View btnMyWalletClickView;

  private View btnInviteClickView;

  private View btnHelpClickView;

  private View btnSetUpClickView;

  /**
   * target is final so the anonymous listeners can capture it; they keep calling that fragment
   * even after this.target is cleared, until unbind removes them.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and it appears in the exception
    // if R.id.image_head is absent from source.
    view = Utils.findRequiredView(source, R.id.image_head, "field 'imageHead' and method 'onViewClicked'");
    // castView checks the found view against ImageView, so a layout with another view type fails
    // here rather than at first use.
    target.imageHead = Utils.castView(view, R.id.image_head, "field 'imageHead'", ImageView.class);
    imageHeadClickView = view;
    // ButterKnife's debouncing listener drops further clicks on any bound view until a posted
    // re-enable has run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through; onViewClicked switches on its id to choose the action.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and need no saved reference.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'imageVip'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    // Same pattern as imageHead: find, cast into the field, save the view, attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onViewClicked'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", LinearLayout.class);
    btnVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_inviteCode, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    btnCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_myOrder, "field 'btnMyOrder' and method 'onViewClicked'");
    target.btnMyOrder = Utils.castView(view, R.id.btn_myOrder, "field 'btnMyOrder'", LinearLayout.class);
    btnMyOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_myTask, "field 'btnMyTask' and method 'onViewClicked'");
    target.btnMyTask = Utils.castView(view, R.id.btn_myTask, "field 'btnMyTask'", LinearLayout.class);
    btnMyTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_myWallet, "field 'btnMyWallet' and method 'onViewClicked'");
    target.btnMyWallet = Utils.castView(view, R.id.btn_myWallet, "field 'btnMyWallet'", LinearLayout.class);
    btnMyWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", LinearLayout.class);
    btnInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onViewClicked'");
    target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", LinearLayout.class);
    btnHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setUp, "field 'btnSetUp' and method 'onViewClicked'");
    target.btnSetUp = Utils.castView(view, R.id.btn_setUp, "field 'btnSetUp'", LinearLayout.class);
    btnSetUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target null and throws, so the listener references below are never
    // touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHead = null;
    target.tvUserName = null;
    target.imageVip = null;
    target.tvVip = null;
    target.btnVip = null;
    target.tvInviteCode = null;
    target.btnCopy = null;
    target.tvAmount = null;
    target.btnMyOrder = null;
    target.btnMyTask = null;
    target.btnMyWallet = null;
    target.btnInvite = null;
    target.btnHelp = null;
    target.btnSetUp = null;

    // Listeners come off through the saved references, since the fragment fields are already null;
    // after this, clicks on these views no longer reach the fragment.
    imageHeadClickView.setOnClickListener(null);
    imageHeadClickView = null;
    btnVipClickView.setOnClickListener(null);
    btnVipClickView = null;
    btnCopyClickView.setOnClickListener(null);
    btnCopyClickView = null;
    btnMyOrderClickView.setOnClickListener(null);
    btnMyOrderClickView = null;
    btnMyTaskClickView.setOnClickListener(null);
    btnMyTaskClickView = null;
    btnMyWalletClickView.setOnClickListener(null);
    btnMyWalletClickView = null;
    btnInviteClickView.setOnClickListener(null);
    btnInviteClickView = null;
    btnHelpClickView.setOnClickListener(null);
    btnHelpClickView = null;
    btnSetUpClickView.setOnClickListener(null);
    btnSetUpClickView = null;
  }
}
