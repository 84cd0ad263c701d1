/*
 * Links the view fields of a WarehouseActivity to an inflated layout, and clears them again. The
 * constructor resolves twelve ids under source, checking each view's class where a type is given,
 * and throws if a required view is absent. unbind clears the same twelve fields once and rejects
 * any later call.
 */
package com.cytatix.operator.biz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class WarehouseActivity_ViewBinding implements Unbinder {
  private WarehouseActivity target;

  @UiThread
  public WarehouseActivity_ViewBinding(WarehouseActivity target, View source) {
    // Held only so unbind can find the fields to clear.
    this.target = target;

    target.mRgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgMain'", RadioGroup.class);
    target.rbOrder = Utils.findRequiredViewAsType(source, R.id.order_radio_button, "field 'rbOrder'", AppCompatRadioButton.class);
    target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tvShopCount'", TextView.class);
    target.shoppingCartRadioButton = Utils.findRequiredViewAsType(source, R.id.shoppingcart_radio_button, "field 'shoppingCartRadioButton'", AppCompatRadioButton.class);
    target.overhangRadioButton = Utils.findRequiredViewAsType(source, R.id.overhang_radio_button, "field 'overhangRadioButton'", AppCompatRadioButton.class);
    target.allotButton = Utils.findRequiredViewAsType(source, R.id.allot_button, "field 'allotButton'", AppCompatRadioButton.class);
    // The view under this id must be a LinearLayout, since the lookup checks that class.
    target.rlOrderCount = Utils.findRequiredViewAsType(source, R.id.rl_order_count, "field 'rlOrderCount'", LinearLayout.class);
    target.rlInStock = Utils.findRequiredViewAsType(source, R.id.rl_in_stock, "field 'rlInStock'", LinearLayout.class);
    // deliveryView and transferView are checked only for presence; the activity only toggles their
    // visibility.
    target.deliveryView = Utils.findRequiredView(source, R.id.delivery_view, "field 'deliveryView'");
    target.groupBottom = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'groupBottom'", Group.class);
    target.transferView = Utils.findRequiredView(source, R.id.transfer_view, "field 'transferView'");
    // The stock count button is bound last and cleared last, so both lists keep the same order.
    target.stockCountButton = Utils.findRequiredViewAsType(source, R.id.stock_count_button, "field 'stockCountButton'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the target first makes the null check above reject a repeated unbind.
    this.target = null;

    target.mRgMain = null;
    target.rbOrder = null;
    target.tvShopCount = null;
    target.shoppingCartRadioButton = null;
    target.overhangRadioButton = null;
    target.allotButton = null;
    target.rlOrderCount = null;
    target.rlInStock = null;
    target.deliveryView = null;
    target.groupBottom = null;
    target.transferView = null;
    target.stockCountButton = null;
  }
}
