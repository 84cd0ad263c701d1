/*
 * Finds each view of a CustomPriceAdapter.PriceAdapterHolder by id in the row view and stores it
 * in the holder's field. A required view that is missing or of the wrong type throws, naming the
 * field. unbind clears the fields and may run only once.
 */
package com.cytatix.operator.biz.product.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SuperEditText;
import com.branovo.operator.R;

public class CustomPriceAdapter$PriceAdapterHolder_ViewBinding implements Unbinder {
    private CustomPriceAdapter.PriceAdapterHolder target;

    @UiThread
    public CustomPriceAdapter$PriceAdapterHolder_ViewBinding(CustomPriceAdapter.PriceAdapterHolder target, View source) {
        this.target = target;

        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", SuperEditText.class);
        target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
        // The divider id comes from com.jxccp.ui.R, while the other four ids come from the app's
        // R.
        target.line = Utils.findRequiredView(source, com.jxccp.ui.R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomPriceAdapter.PriceAdapterHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind fail the null check above.
        this.target = null;

        target.tvPrice = null;
        target.tvPriceName = null;
        target.etPrice = null;
        target.ivRightIcon = null;
        target.line = null;
    }
}
