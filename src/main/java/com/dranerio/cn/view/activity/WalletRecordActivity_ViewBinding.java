/*
 * Fills WalletRecordActivity's recyclerView, lay_isEmpty and view_refresh fields from its window
 * and nulls them on unbind. Each lookup is required and type-checked, so a layout lacking one of
 * these ids, or holding another class under it, fails as soon as the activity binds.
 */
package com.dranerio.cn.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.cn.R;

public class WalletRecordActivity_ViewBinding implements Unbinder {
  private WalletRecordActivity target;

  public WalletRecordActivity_ViewBinding(WalletRecordActivity target) {
    // Searches the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public WalletRecordActivity_ViewBinding(WalletRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layIsEmpty = Utils.findRequiredViewAsType(source, R.id.lay_isEmpty, "field 'layIsEmpty'", LinearLayout.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletRecordActivity target = this.target;
    // Unbind clears target first, so it can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layIsEmpty = null;
    target.viewRefresh = null;
  }
}
