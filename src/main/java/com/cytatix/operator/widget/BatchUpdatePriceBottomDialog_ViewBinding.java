/*
 * Binds BatchUpdatePriceBottomDialog's view fields to the views with matching ids inside a source
 * view, and clears them again on unbind. Each lookup requires the view to exist and to have the
 * declared type, so a layout lacking one of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.branovo.operator.R;

public class BatchUpdatePriceBottomDialog_ViewBinding implements Unbinder {
    private BatchUpdatePriceBottomDialog target;

    @UiThread
    public BatchUpdatePriceBottomDialog_ViewBinding(BatchUpdatePriceBottomDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
        target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'segmentTabLayout'", SegmentTabLayout.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    }

    /**
     * Subclasses overriding this must call it so that the fields listed here are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        BatchUpdatePriceBottomDialog target = this.target;
        // Unbinding twice throws, because the first call clears the target reference; after
        // unbind, each listed field of the dialog is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etPrice = null;
        target.tvPriceUnit = null;
        target.tvPriceType = null;
        target.etDiscount = null;
        target.tvSave = null;
        target.segmentTabLayout = null;
        target.llPrice = null;
        target.rlDiscount = null;
    }
}
