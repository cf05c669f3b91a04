/*
 * Binds the home task row holder's six view fields to views in its inflated row, and clears them
 * on unbind. The constructor looks each one up by resource id and casts it to the field's type.
 * unbind nulls them and the stored holder, and throws if called a second time.
 */
package com.dranerio.cn.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class PlayTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private PlayTaskAdapter.ViewHolder target;

  @UiThread
  public PlayTaskAdapter$ViewHolder_ViewBinding(PlayTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id in the row layout makes this required lookup fail, naming the field in its
    // message.
    target.imageHot = Utils.findRequiredViewAsType(source, R.id.image_hot, "field 'imageHot'", ImageView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayTaskAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHot = null;
    target.imageHead = null;
    target.tvName = null;
    target.tvType = null;
    target.tvProgress = null;
    target.tvPrice = null;
  }
}
