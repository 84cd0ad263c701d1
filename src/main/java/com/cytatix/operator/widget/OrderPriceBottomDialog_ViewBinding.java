/*
 * ButterKnife view binding that fills the dialog's price, discount and save fields from the source
 * view and clears them in unbind; each lookup throws if the id is missing or has the wrong type.
 * No click listeners are bound here, so the dialog wires its own.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class OrderPriceBottomDialog_ViewBinding implements Unbinder {
    private OrderPriceBottomDialog target;

    @UiThread
    public OrderPriceBottomDialog_ViewBinding(OrderPriceBottomDialog target, View source) {
        this.target = target;

        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPriceBottomDialog target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.etPrice = null;
        target.etDiscount = null;
        target.tvSave = null;

    }
}
