/*
 * Binds the views of TaskCreate1Activity's layout into its fields and sends clicks on the next
 * button, the price row and the time row to its onViewClicked, through ButterKnife's Unbinder
 * contract. The constructor needs the layout already inflated under the source view. unbind undoes
 * every field assignment and listener, and it can run only once.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

/**
 * Holds the activity while its bindings are live; unbind sets it to null, and that null is how a
 * repeated unbind is detected.
 */
public class TaskCreate1Activity_ViewBinding implements Unbinder {
  private TaskCreate1Activity target;

  /**
   * These three click views are kept apart from the activity's fields so unbind can still detach
   * their listeners after the fields are nulled.
   */
  private View btnNextClickView;

  private View layPriceClickView;

  private View layTimeClickView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window.
   */
  public TaskCreate1Activity_ViewBinding(TaskCreate1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskCreate1Activity_ViewBinding(final TaskCreate1Activity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing from source or the
    // view is not of the given type.
    target.imageChannel = Utils.findRequiredViewAsType(source, R.id.image_channel, "field 'imageChannel'", ImageView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radioLay = Utils.findRequiredViewAsType(source, R.id.radio_lay, "field 'radioLay'", RadioGroup.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_taskName, "field 'tvTaskName'", EditText.class);
    target.layTaskTitle = Utils.findRequiredViewAsType(source, R.id.lay_taskTitle, "field 'layTaskTitle'", LinearLayout.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_taskNum, "field 'tvTaskNum'", EditText.class);
    target.tvTaskPrice = Utils.findRequiredViewAsType(source, R.id.tv_taskPrice, "field 'tvTaskPrice'", TextView.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_taskTime, "field 'tvTaskTime'", TextView.class);
    View view;
    // Found once as a plain View so the same instance can both be cast into the field and receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one quick double tap on next
    // yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layNum = Utils.findRequiredViewAsType(source, R.id.lay_num, "field 'layNum'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_price, "field 'layPrice' and method 'onViewClicked'");
    target.layPrice = Utils.castView(view, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
    layPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_time, "field 'layTime' and method 'onViewClicked'");
    target.layTime = Utils.castView(view, R.id.lay_time, "field 'layTime'", LinearLayout.class);
    layTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is set to null.
    TaskCreate1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageChannel = null;
    target.tvChannel = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radioLay = null;
    target.tvTaskName = null;
    target.layTaskTitle = null;
    target.tvTaskNum = null;
    target.tvTaskPrice = null;
    target.tvTaskTime = null;
    target.btnNext = null;
    target.layNum = null;
    target.layPrice = null;
    target.layTime = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it alive.
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    layPriceClickView.setOnClickListener(null);
    layPriceClickView = null;
    layTimeClickView.setOnClickListener(null);
    layTimeClickView = null;
  }
}
