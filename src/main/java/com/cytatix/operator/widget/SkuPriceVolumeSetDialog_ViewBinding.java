/*
 * Binds SkuPriceVolumeSetDialog's four view fields from a root view by id and clears them again on
 * unbind. Each lookup is required and typed, so a missing id or a wrong view class fails at bind
 * time.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SkuPriceVolumeSetDialog_ViewBinding implements Unbinder {
  private SkuPriceVolumeSetDialog target;

  @UiThread
  public SkuPriceVolumeSetDialog_ViewBinding(SkuPriceVolumeSetDialog target, View source) {
    this.target = target;

    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  /**
   * Clears target before the fields, so a second unbind throws IllegalStateException instead of
   * touching a dialog whose views were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SkuPriceVolumeSetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrice = null;
    target.tvConfirm = null;
    target.ivClose = null;
    target.tvCancel = null;
  }
}
