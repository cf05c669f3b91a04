/*
 * Connects UserInfoActivity's annotated fields to views in its inflated layout and routes clicks
 * on five rows to its onViewClicked. The constructor looks up each view by id and stores it into
 * the activity. It also keeps the clickable views, so unbind can detach their listeners and clear
 * every field.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View layHeadView;

  private View layNameView;

  private View laySexView;

  private View layBirthdayView;

  private View layPayView;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set when this
   * runs.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type, with the quoted field name in
    // the message.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_head, "field 'layHead' and method 'onViewClicked'");
    target.layHead = Utils.castView(view, R.id.lay_head, "field 'layHead'", LinearLayout.class);
    // Kept here because unbind needs the view after the activity's own field has been cleared.
    layHeadView = view;
    // The debouncing listener drops extra clicks until it re-enables itself, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_id is bound as a field but gets no click listener.
    target.layId = Utils.findRequiredViewAsType(source, R.id.lay_id, "field 'layId'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_name, "field 'layName' and method 'onViewClicked'");
    target.layName = Utils.castView(view, R.id.lay_name, "field 'layName'", LinearLayout.class);
    layNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_sex, "field 'laySex' and method 'onViewClicked'");
    target.laySex = Utils.castView(view, R.id.lay_sex, "field 'laySex'", LinearLayout.class);
    laySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_birthday, "field 'layBirthday' and method 'onViewClicked'");
    target.layBirthday = Utils.castView(view, R.id.lay_birthday, "field 'layBirthday'", LinearLayout.class);
    layBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_pay, "field 'layPay' and method 'onViewClicked'");
    target.layPay = Utils.castView(view, R.id.lay_pay, "field 'layPay'", LinearLayout.class);
    layPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops them from pointing at views after the bindings are
    // released.
    target.imageHead = null;
    target.layHead = null;
    target.layId = null;
    target.tvUserName = null;
    target.layName = null;
    target.tvSex = null;
    target.laySex = null;
    target.tvBirthday = null;
    target.layBirthday = null;
    target.tvNo = null;
    target.tvPay = null;
    target.layPay = null;

    // Removing each listener drops the inner object that holds target, and then the saved view
    // itself is dropped.
    layHeadView.setOnClickListener(null);
    layHeadView = null;
    layNameView.setOnClickListener(null);
    layNameView = null;
    laySexView.setOnClickListener(null);
    laySexView = null;
    layBirthdayView.setOnClickListener(null);
    layBirthdayView = null;
    layPayView.setOnClickListener(null);
    layPayView = null;
  }
}
