/*
 * Binds CreateTask2Activity's view fields to the views in a layout and sends clicks on two of them
 * to the activity's onClick. unbind undoes all of it. The constructor looks up each view by id and
 * casts it, and throws an exception naming the field if a view is missing or has the wrong type.
 * unbind nulls the same fields and detaches both listeners. It may run only once for each binding,
 * after the constructor has finished.
 */
package com.dranerio.cn.task;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class CreateTask2Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which treats a null here as a sign that it was already called.
   */
  private CreateTask2Activity target;

  /**
   * The two views that received click listeners, kept so unbind can detach them.
   */
  private View layTypeClick;
  private View btnNextClick;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public CreateTask2Activity_ViewBinding(CreateTask2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateTask2Activity_ViewBinding(final CreateTask2Activity target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    View view;
    // The view is looked up once as a plain View so it can both be cast into the field and receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.lay_type, "field 'layType' and method 'onClick'");
    target.layType = Utils.castView(view, R.id.lay_type, "field 'layType'", CardView.class);
    layTypeClick = view;
    // Clicks go to the activity's shared onClick with the clicked view. A second click that
    // arrives before the main thread re-enables the debouncing listener is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUrlNum = Utils.findRequiredViewAsType(source, R.id.tv_urlNum, "field 'tvUrlNum'", TextView.class);
    target.edUrl = Utils.findRequiredViewAsType(source, R.id.ed_url, "field 'edUrl'", EditText.class);
    target.tvCzsmNum = Utils.findRequiredViewAsType(source, R.id.tv_czsmNum, "field 'tvCzsmNum'", TextView.class);
    target.edCzsm = Utils.findRequiredViewAsType(source, R.id.ed_czsm, "field 'edCzsm'", EditText.class);
    target.layCzsm = Utils.findRequiredViewAsType(source, R.id.lay_czsm, "field 'layCzsm'", CardView.class);
    target.tvYztNum = Utils.findRequiredViewAsType(source, R.id.tv_yztNum, "field 'tvYztNum'", TextView.class);
    target.rvYzt = Utils.findRequiredViewAsType(source, R.id.rv_yzt, "field 'rvYzt'", RecyclerView.class);
    target.layYzt = Utils.findRequiredViewAsType(source, R.id.lay_yzt, "field 'layYzt'", CardView.class);
    target.edZysx = Utils.findRequiredViewAsType(source, R.id.ed_zysx, "field 'edZysx'", EditText.class);
    target.layZysx = Utils.findRequiredViewAsType(source, R.id.lay_zysx, "field 'layZysx'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    // This uses the same onClick as the type card, so the view passed in is the only thing that
    // tells the two clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEwmNum = Utils.findRequiredViewAsType(source, R.id.tv_ewmNum, "field 'tvEwmNum'", TextView.class);
    target.layEwm = Utils.findRequiredViewAsType(source, R.id.lay_ewm, "field 'layEwm'", CardView.class);
    target.tvZysxNum = Utils.findRequiredViewAsType(source, R.id.tv_zysxNum, "field 'tvZysxNum'", TextView.class);
    target.imageNull = Utils.findRequiredViewAsType(source, R.id.imageNull, "field 'imageNull'", LinearLayout.class);
    target.tvCzsmHint = Utils.findRequiredViewAsType(source, R.id.tv_czsmHint, "field 'tvCzsmHint'", TextView.class);
    target.layUrl = Utils.findRequiredViewAsType(source, R.id.lay_url, "field 'layUrl'", CardView.class);
    target.imageEwm = Utils.findRequiredViewAsType(source, R.id.imageEwm, "field 'imageEwm'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreateTask2Activity target = this.target;
    // A second call stops here instead of touching an activity that was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above fires on any later call.
    this.target = null;

    target.tvType = null;
    target.layType = null;
    target.tvUrlNum = null;
    target.edUrl = null;
    target.tvCzsmNum = null;
    target.edCzsm = null;
    target.layCzsm = null;
    target.tvYztNum = null;
    target.rvYzt = null;
    target.layYzt = null;
    target.edZysx = null;
    target.layZysx = null;
    target.btnNext = null;
    target.tvEwmNum = null;
    target.layEwm = null;
    target.tvZysxNum = null;
    target.imageNull = null;
    target.tvCzsmHint = null;
    target.layUrl = null;
    target.imageEwm = null;

    // The listeners are removed so these views no longer hold the anonymous classes that reference
    // the activity.
    layTypeClick.setOnClickListener(null);
    layTypeClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
