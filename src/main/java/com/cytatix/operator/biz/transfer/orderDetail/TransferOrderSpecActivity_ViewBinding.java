/*
 * Butter Knife binding that assigns the spec screen's five views from the source view when
 * constructed and clears them in unbind; it binds no click listeners. Each lookup throws if the id
 * is missing or the view has a different type. unbind may run only once, because a second call
 * finds target already null and throws IllegalStateException.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class TransferOrderSpecActivity_ViewBinding implements Unbinder {
  private TransferOrderSpecActivity target;

  @UiThread
  public TransferOrderSpecActivity_ViewBinding(TransferOrderSpecActivity target, View source) {
    this.target = target;

    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvProductRemark = Utils.findRequiredViewAsType(source, R.id.tv_product_remark, "field 'tvProductRemark'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first is what makes a repeated unbind fail at once instead of clearing the
    // fields of a released activity.
    TransferOrderSpecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvNumber = null;
    target.tvProductRemark = null;
    target.rvProduct = null;
  }
}
