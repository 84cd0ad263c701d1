/*
 * Connects a SaleActivity's view fields to the views of an inflated layout, and later disconnects
 * them. The constructor looks up twelve ids under source and throws at once if any is missing or,
 * where a class is given, of the wrong class. unbind nulls the same twelve fields and may succeed
 * only once per binding.
 */
package com.cytatix.operator.biz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SaleActivity_ViewBinding implements Unbinder {
  private SaleActivity target;

  @UiThread
  public SaleActivity_ViewBinding(SaleActivity target, View source) {
    // The target is kept only so unbind can clear its fields; it is the only state this object
    // holds.
    this.target = target;

    target.mRgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgMain'", RadioGroup.class);
    target.homeRadioButton = Utils.findRequiredViewAsType(source, R.id.home_radio_button, "field 'homeRadioButton'", RadioButton.class);
    // rbGoods is bound to the product_radio_button id.
    target.rbGoods = Utils.findRequiredViewAsType(source, R.id.product_radio_button, "field 'rbGoods'", RadioButton.class);
    target.customerRadioButton = Utils.findRequiredViewAsType(source, R.id.customer_radio_button, "field 'customerRadioButton'", RadioButton.class);
    target.orderRadioButton = Utils.findRequiredViewAsType(source, R.id.order_radio_button, "field 'orderRadioButton'", RadioButton.class);
    target.tvRedDot = Utils.findRequiredViewAsType(source, R.id.tv_red_dot, "field 'tvRedDot'", TextView.class);
    target.rlOrderCount = Utils.findRequiredViewAsType(source, R.id.rl_order_count, "field 'rlOrderCount'", RelativeLayout.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.llShoppingCar = Utils.findRequiredViewAsType(source, R.id.ll_shopping_car, "field 'llShoppingCar'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // viewBg and viewEmpty are fetched as plain Views, so only their presence is checked, not
    // their class.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleActivity target = this.target;
    if (target == null) {
      // A second unbind call ends here with this exception.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.mRgMain = null;
    target.homeRadioButton = null;
    target.rbGoods = null;
    target.customerRadioButton = null;
    target.orderRadioButton = null;
    target.tvRedDot = null;
    target.rlOrderCount = null;
    target.tvOrderCount = null;
    target.llShoppingCar = null;
    target.llBottom = null;
    target.viewBg = null;
    target.viewEmpty = null;
  }
}
