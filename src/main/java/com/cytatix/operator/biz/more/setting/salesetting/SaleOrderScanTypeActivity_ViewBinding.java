/*
 * Connects SaleOrderScanTypeActivity to its layout through the ButterKnife Unbinder contract: the
 * constructor fills the activity's three check-mark ImageView fields and attaches a click listener
 * to each of the three option rows, and unbind reverses both steps.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SaleOrderScanTypeActivity_ViewBinding implements Unbinder {
  private SaleOrderScanTypeActivity target;

  /**
   * The row views are kept so that unbind can detach their listeners after the target reference
   * has been cleared.
   */
  private View viewAddShoppingCart;

  private View viewOpenOrderPlacing;

  private View viewAddUp;

  @UiThread
  public SaleOrderScanTypeActivity_ViewBinding(final SaleOrderScanTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has a different type.
    target.ivAddShoppingCart = Utils.findRequiredViewAsType(source, R.id.iv_add_shopping_cart, "field 'ivAddShoppingCart'", ImageView.class);
    target.ivOpenOrderPlacing = Utils.findRequiredViewAsType(source, R.id.iv_open_order_placing, "field 'ivOpenOrderPlacing'", ImageView.class);
    target.ivAddUp = Utils.findRequiredViewAsType(source, R.id.iv_add_up, "field 'ivAddUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_shopping_cart, "method 'onViewClicked'");
    viewAddShoppingCart = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession after one it has
    // passed on. Each row passes its own view, so onViewClicked can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_order_placing, "method 'onViewClicked'");
    viewOpenOrderPlacing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_up, "method 'onViewClicked'");
    viewAddUp = view;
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
    SaleOrderScanTypeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddShoppingCart = null;
    target.ivOpenOrderPlacing = null;
    target.ivAddUp = null;

    // Removing the listeners stops the rows from calling into the activity after unbinding.
    viewAddShoppingCart.setOnClickListener(null);
    viewAddShoppingCart = null;
    viewOpenOrderPlacing.setOnClickListener(null);
    viewOpenOrderPlacing = null;
    viewAddUp.setOnClickListener(null);
    viewAddUp = null;
  }
}
