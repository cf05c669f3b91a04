/*
 * Wires InviteDialog's url row, upload row and share button to their views by id and forwards
 * clicks on all three to onViewClicked. The same views are kept in this binding's own fields so
 * that unbind can clear the dialog's fields and then detach each listener. A repeated unbind
 * throws.
 */
package com.dranerio.cn.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranerio.cn.R;

public class InviteDialog_ViewBinding implements Unbinder {
  private InviteDialog target;

  private View btnUrlView;

  private View btnUploadView;

  private View btnShareView;

  /**
   * The dialog itself is passed as the source view in which the ids are found.
   */
  public InviteDialog_ViewBinding(InviteDialog target) {
    this(target, target);
  }

  public InviteDialog_ViewBinding(final InviteDialog target, View source) {
    this.target = target;

    View view;
    // The url and upload rows are cast to LinearLayout, so the layout must use that type at these
    // ids.
    view = Utils.findRequiredView(source, R.id.btn_url, "field 'btnUrl' and method 'onViewClicked'");
    target.btnUrl = Utils.castView(view, R.id.btn_url, "field 'btnUrl'", LinearLayout.class);
    btnUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", LinearLayout.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The share button is the only TextView among the three clickable views.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw.
    this.target = null;

    target.btnUrl = null;
    target.btnUpload = null;
    target.btnShare = null;

    // The listeners are detached through the saved views, and the references are then dropped.
    btnUrlView.setOnClickListener(null);
    btnUrlView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
