/*
 * Wires TaskCreate3Activity's annotated fields to views found under a root view, and routes clicks
 * on the two images and the commit button to onViewClicked, which dispatches by view id. The
 * constructor looks up each required view and casts it to the field's type, keeping the clickable
 * ones so that unbind can detach their listeners. unbind clears the activity's fields and works
 * only once.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class TaskCreate3Activity_ViewBinding implements Unbinder {
  private TaskCreate3Activity target;

  private View imageEwmView;

  private View imageVerifyView;

  private View btnCommitView;

  public TaskCreate3Activity_ViewBinding(TaskCreate3Activity target) {
    // Uses the window's decor view as the root, so the layout must already be set; onCreate calls
    // bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TaskCreate3Activity_ViewBinding(final TaskCreate3Activity target, View source) {
    this.target = target;

    View view;
    target.edUrlRemark1 = Utils.findRequiredViewAsType(source, R.id.ed_urlRemark1, "field 'edUrlRemark1'", EditText.class);
    target.edUrlRemark2 = Utils.findRequiredViewAsType(source, R.id.ed_urlRemark2, "field 'edUrlRemark2'", EditText.class);
    target.layUrl = Utils.findRequiredViewAsType(source, R.id.lay_url, "field 'layUrl'", LinearLayout.class);
    // The description text names the field and handler that are reported if the id is not found in
    // the layout.
    view = Utils.findRequiredView(source, R.id.image_ewm, "field 'imageEwm' and method 'onViewClicked'");
    target.imageEwm = Utils.castView(view, R.id.image_ewm, "field 'imageEwm'", ImageView.class);
    imageEwmView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked, so a
    // double tap does not start two commits or open the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edEwmRemake = Utils.findRequiredViewAsType(source, R.id.ed_ewmRemake, "field 'edEwmRemake'", EditText.class);
    target.layEwm = Utils.findRequiredViewAsType(source, R.id.lay_ewm, "field 'layEwm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_verify, "field 'imageVerify' and method 'onViewClicked'");
    target.imageVerify = Utils.castView(view, R.id.image_verify, "field 'imageVerify'", ImageView.class);
    imageVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edVerifyRemark = Utils.findRequiredViewAsType(source, R.id.ed_verifyRemark, "field 'edVerifyRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskCreate3Activity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUrlRemark1 = null;
    target.edUrlRemark2 = null;
    target.layUrl = null;
    target.imageEwm = null;
    target.edEwmRemake = null;
    target.layEwm = null;
    target.imageVerify = null;
    target.edVerifyRemark = null;
    target.btnCommit = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    imageEwmView.setOnClickListener(null);
    imageEwmView = null;
    imageVerifyView.setOnClickListener(null);
    imageVerifyView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
