/*
 * Connects ElectronicBillActivity's bound fields to views found under a root view. The constructor
 * looks up each required view by id, assigns it to the activity, and attaches debouncing click
 * listeners to the share and save views, both of which call onViewClicked with the clicked view.
 * unbind reverses this by nulling the fields and detaching both listeners, and it can succeed only
 * once.
 */
package com.cytatix.operator.biz.order.electronicbill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cytatix.operator.widget.ShareOrderView;
import com.branovo.operator.R;

public class ElectronicBillActivity_ViewBinding implements Unbinder {

  private ElectronicBillActivity target;

  /**
   * Kept here so that unbind can still detach the listeners after the activity's fields have been
   * cleared.
   */
  private View viewShare;
  private View viewSave;

  @UiThread
  public ElectronicBillActivity_ViewBinding(ElectronicBillActivity target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SubsamplingScaleImageView.class);
    target.shareOrderView = Utils.findRequiredViewAsType(source, R.id.view_share_order, "field 'shareOrderView'", ShareOrderView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    View view;
    // The share view is stored both in the activity field and here. The save view further down is
    // stored only here, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.view_share, "field 'viewShare' and method 'onViewClicked'");
    target.viewShare = view;
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.groupShare = Utils.findRequiredViewAsType(source, R.id.group_share, "field 'groupShare'", Group.class);
    view = Utils.findRequiredView(source, R.id.view_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicBillActivity target = this.target;
    // target is nulled below, so a second call to unbind fails at this check.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivImg = null;
    target.shareOrderView = null;
    target.tvTip = null;
    target.viewShare = null;
    target.ivShare = null;
    target.tvShare = null;
    target.groupShare = null;

    // Both listeners capture target, so detaching them stops the views from holding on to the
    // activity.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
