/*
 * Finds the three views that MyTask2Activity declares with @BindView and assigns them to its
 * fields; unbind clears them again.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTask2Activity_ViewBinding implements Unbinder {
  private MyTask2Activity target;

  /**
   * Uses the window's decor view as the root for the lookups.
   */
  public MyTask2Activity_ViewBinding(MyTask2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTask2Activity_ViewBinding(MyTask2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has the wrong type.
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTask2Activity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTab = null;
    target.viewpager = null;
    target.tvHint = null;
  }
}
