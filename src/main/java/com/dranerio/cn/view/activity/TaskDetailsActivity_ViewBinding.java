/*
 * Looks up each widget of the task details screen by its resource id and writes it into the
 * matching field of TaskDetailsActivity, then clears all those fields again on unbind. The
 * constructor does every lookup at once, so the layout must already be in the activity's window
 * (or under the given root view) before binding. Any id that is absent, or whose view is not of
 * the expected class, makes the lookup throw with the quoted field description in its message.
 * After unbind the activity holds none of these view references, and this binder no longer holds
 * the activity.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is also how a second
   * unbind call is detected.
   */
  private TaskDetailsActivity target;

  /**
   * Binds against the window's decor view, so every id is searched in the activity's whole view
   * tree, not just its content layout.
   */
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller pick the root to search; source must contain all 35 ids below, since none of
   * these lookups is optional.
   */
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target, View source) {
    this.target = target;

    // Each call finds the view under source by id and casts it to the given class; a missing or
    // wrong-typed view throws instead of leaving a null field, so while bound these fields are
    // never null.
    target.tvYztNum = Utils.findRequiredViewAsType(source, R.id.tv_yztNum, "field 'tvYztNum'", TextView.class);
    target.rvYzt = Utils.findRequiredViewAsType(source, R.id.rv_yzt, "field 'rvYzt'", RecyclerView.class);
    target.layYzt = Utils.findRequiredViewAsType(source, R.id.lay_yzt, "field 'layYzt'", FrameLayout.class);
    target.tvYztbzNum = Utils.findRequiredViewAsType(source, R.id.tv_yztbzNum, "field 'tvYztbzNum'", TextView.class);
    target.edYztbz = Utils.findRequiredViewAsType(source, R.id.ed_yztbz, "field 'edYztbz'", EditText.class);
    target.layUpload = Utils.findRequiredViewAsType(source, R.id.lay_upload, "field 'layUpload'", LinearLayout.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_taskName, "field 'tvTaskName'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_taskType, "field 'tvTaskType'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvLay1Hint1 = Utils.findRequiredViewAsType(source, R.id.tv_lay1_hint1, "field 'tvLay1Hint1'", TextView.class);
    target.tvLay1Url = Utils.findRequiredViewAsType(source, R.id.tv_lay1_url, "field 'tvLay1Url'", TextView.class);
    target.btnLay1Copy = Utils.findRequiredViewAsType(source, R.id.btn_lay1_copy, "field 'btnLay1Copy'", TextView.class);
    target.btnLay1Pxx = Utils.findRequiredViewAsType(source, R.id.btn_lay1_pxx, "field 'btnLay1Pxx'", TextView.class);
    target.tvCzsm = Utils.findRequiredViewAsType(source, R.id.tv_czsm, "field 'tvCzsm'", TextView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.tvLay2Ewm = Utils.findRequiredViewAsType(source, R.id.tv_lay2_ewm, "field 'tvLay2Ewm'", TextView.class);
    target.imageEwm = Utils.findRequiredViewAsType(source, R.id.image_ewm, "field 'imageEwm'", ImageView.class);
    target.btnEwm = Utils.findRequiredViewAsType(source, R.id.btn_ewm, "field 'btnEwm'", TextView.class);
    target.btnWc = Utils.findRequiredViewAsType(source, R.id.btn_wc, "field 'btnWc'", TextView.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.tvLay3Hint1 = Utils.findRequiredViewAsType(source, R.id.tv_lay3_hint1, "field 'tvLay3Hint1'", TextView.class);
    target.tvLay3Url = Utils.findRequiredViewAsType(source, R.id.tv_lay3_url, "field 'tvLay3Url'", TextView.class);
    target.btnLay3Copy = Utils.findRequiredViewAsType(source, R.id.btn_lay3_copy, "field 'btnLay3Copy'", TextView.class);
    target.btnLay3Pxx = Utils.findRequiredViewAsType(source, R.id.btn_lay3_pxx, "field 'btnLay3Pxx'", TextView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'tvHint3'", TextView.class);
    target.imageYzt = Utils.findRequiredViewAsType(source, R.id.image_yzt, "field 'imageYzt'", ImageView.class);
    target.tvYztsm = Utils.findRequiredViewAsType(source, R.id.tv_yztsm, "field 'tvYztsm'", TextView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", TextView.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", TextView.class);
    target.tvLay2Czsm = Utils.findRequiredViewAsType(source, R.id.tv_lay2_czsm, "field 'tvLay2Czsm'", TextView.class);
    // Last lookup; this binder only fills fields and attaches no click listeners to any of these
    // views.
    target.layAgain = Utils.findRequiredViewAsType(source, R.id.lay_again, "field 'layAgain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the views are released.
    TaskDetailsActivity target = this.target;
    // A second unbind fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, one for one; a field added to the constructor
    // without a matching line here would keep its view reachable after unbind.
    target.tvYztNum = null;
    target.rvYzt = null;
    target.layYzt = null;
    target.tvYztbzNum = null;
    target.edYztbz = null;
    target.layUpload = null;
    target.imageHead = null;
    target.tvUserName = null;
    target.tvTaskName = null;
    target.tvTaskType = null;
    target.tvProgress = null;
    target.tvAmount = null;
    target.tvLay1Hint1 = null;
    target.tvLay1Url = null;
    target.btnLay1Copy = null;
    target.btnLay1Pxx = null;
    target.tvCzsm = null;
    target.lay1 = null;
    target.tvLay2Ewm = null;
    target.imageEwm = null;
    target.btnEwm = null;
    target.btnWc = null;
    target.lay2 = null;
    target.tvLay3Hint1 = null;
    target.tvLay3Url = null;
    target.btnLay3Copy = null;
    target.btnLay3Pxx = null;
    target.lay3 = null;
    target.tvHint3 = null;
    target.imageYzt = null;
    target.tvYztsm = null;
    target.button1 = null;
    target.button2 = null;
    target.tvLay2Czsm = null;
    target.layAgain = null;
  }
}
