/*
 * Wires TaskCreate2Activity's content field, preview image, image area and next button to its
 * layout, and sends clicks on the image area and the next button to onViewClicked through
 * ButterKnife's Unbinder. unbind clears those fields and detaches both listeners, and a second
 * call throws.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class TaskCreate2Activity_ViewBinding implements Unbinder {
  private TaskCreate2Activity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View layImageClickView;

  private View btnNextClickView;

  public TaskCreate2Activity_ViewBinding(TaskCreate2Activity target) {
    // Searches the whole window from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TaskCreate2Activity_ViewBinding(final TaskCreate2Activity target, View source) {
    this.target = target;

    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    View view;
    // One lookup serves both the layImage field and the click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.lay_image, "field 'layImage' and method 'onViewClicked'");
    target.layImage = Utils.castView(view, R.id.lay_image, "field 'layImage'", FrameLayout.class);
    layImageClickView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from opening the
    // camera twice.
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
    TaskCreate2Activity target = this.target;
    // Because target is nulled just below, any call after the first one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.image = null;
    target.layImage = null;
    target.btnNext = null;

    layImageClickView.setOnClickListener(null);
    layImageClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
