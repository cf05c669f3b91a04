/*
 * Binds TakeRuleActivity's single list view by id, throwing if the layout lacks it or its type
 * differs. unbind nulls the view again and may run only once.
 */
package com.dranerio.cn.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class TakeRuleActivity_ViewBinding implements Unbinder {
  private TakeRuleActivity target;

  public TakeRuleActivity_ViewBinding(TakeRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeRuleActivity_ViewBinding(TakeRuleActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TakeRuleActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
