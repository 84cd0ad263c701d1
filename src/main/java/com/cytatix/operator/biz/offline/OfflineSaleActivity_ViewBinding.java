/*
 * Butter Knife binding for OfflineSaleActivity: the constructor looks up seven views in source by
 * id and stores each in the matching @BindView field, and unbind clears them again.
 * findRequiredViewAsType throws an exception quoting the field description when a view is missing
 * or of another type, so the layout must contain every one of these ids.
 */
package com.cytatix.operator.biz.offline;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class OfflineSaleActivity_ViewBinding implements Unbinder {
    private OfflineSaleActivity target;

    @UiThread
    public OfflineSaleActivity_ViewBinding(OfflineSaleActivity target, View source) {
        this.target = target;

        target.mRgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgMain'", RadioGroup.class);
        target.rbGoods = Utils.findRequiredViewAsType(source, R.id.product_radio_button, "field 'rbGoods'", RadioButton.class);
        target.rbOrder = Utils.findRequiredViewAsType(source, R.id.order_radio_button, "field 'rbOrder'", RadioButton.class);
        target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tvShopCount'", TextView.class);
        target.shoppingCartRadioButton = Utils.findRequiredViewAsType(source, R.id.shoppingcart_radio_button, "field 'shoppingCartRadioButton'", RadioButton.class);
        target.rlOrderCount = Utils.findRequiredViewAsType(source, R.id.rl_order_count, "field 'rlOrderCount'", RelativeLayout.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields makes the binding single-use: a second unbind finds
        // null and throws IllegalStateException.
        OfflineSaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its bound views.
        target.mRgMain = null;
        target.rbGoods = null;
        target.rbOrder = null;
        target.tvShopCount = null;
        target.shoppingCartRadioButton = null;
        target.rlOrderCount = null;
        target.tvOrderCount = null;
    }
}
