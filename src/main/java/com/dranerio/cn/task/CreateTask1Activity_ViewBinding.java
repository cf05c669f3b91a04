/*
 * Binds CreateTask1Activity's views to its fields and sends clicks on four of them to
 * target.onViewClicked. The constructor finds each required view by id under source and casts it
 * to the field's type. The four clickable views are also kept in this object's own fields, so
 * unbind can remove their listeners later. unbind clears the target reference before anything
 * else, so it works once, and a second call throws IllegalStateException.
 */
package com.dranerio.cn.task;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class CreateTask1Activity_ViewBinding implements Unbinder {
  private CreateTask1Activity target;

  /**
   * Kept here, not read back from target, because unbind nulls target's fields before it removes
   * the listeners.
   */
  private View btnTypeClickView;

  private View btnAddedTimeClickView;

  private View btnMakeTimeClickView;

  private View btnNextClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public CreateTask1Activity_ViewBinding(CreateTask1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateTask1Activity_ViewBinding(final CreateTask1Activity target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // One lookup serves both the field and the click listener, and the description names both so a
    // missing-view error mentions each.
    View view = Utils.findRequiredView(source, R.id.btn_type, "field 'btnType' and method 'onViewClicked'");
    target.btnType = Utils.castView(view, R.id.btn_type, "field 'btnType'", LinearLayout.class);
    btnTypeClickView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edTaskTitle = Utils.findRequiredViewAsType(source, R.id.ed_taskTitle, "field 'edTaskTitle'", EditText.class);
    target.edTaskPrice = Utils.findRequiredViewAsType(source, R.id.ed_taskPrice, "field 'edTaskPrice'", EditText.class);
    target.edTaskNumber = Utils.findRequiredViewAsType(source, R.id.ed_taskNumber, "field 'edTaskNumber'", EditText.class);
    target.tvAddedTime = Utils.findRequiredViewAsType(source, R.id.tv_addedTime, "field 'tvAddedTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_addedTime, "field 'btnAddedTime' and method 'onViewClicked'");
    target.btnAddedTime = Utils.castView(view, R.id.btn_addedTime, "field 'btnAddedTime'", LinearLayout.class);
    btnAddedTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMakeTime = Utils.findRequiredViewAsType(source, R.id.tv_makeTime, "field 'tvMakeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_makeTime, "field 'btnMakeTime' and method 'onViewClicked'");
    target.btnMakeTime = Utils.castView(view, R.id.btn_makeTime, "field 'btnMakeTime'", LinearLayout.class);
    btnMakeTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and nulled first, so a repeated call fails at the check
    // instead of clearing views twice.
    CreateTask1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.btnType = null;
    target.edTaskTitle = null;
    target.edTaskPrice = null;
    target.edTaskNumber = null;
    target.tvAddedTime = null;
    target.btnAddedTime = null;
    target.tvMakeTime = null;
    target.btnMakeTime = null;
    target.btnNext = null;

    // Listeners are removed from the kept views, because target's fields were set to null just
    // above.
    btnTypeClickView.setOnClickListener(null);
    btnTypeClickView = null;
    btnAddedTimeClickView.setOnClickListener(null);
    btnAddedTimeClickView = null;
    btnMakeTimeClickView.setOnClickListener(null);
    btnMakeTimeClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
