/*
 * Butter Knife binding for EditCombineStockActivity: the constructor fills the activity's view
 * fields from the layout and routes taps on the save view to onViewClicked, and unbind clears them
 * again.
 */
package com.cytatix.operator.biz.stock.product;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class EditCombineStockActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws.
     */
    private EditCombineStockActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View saveView;

    @UiThread
    public EditCombineStockActivity_ViewBinding(final EditCombineStockActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when the id is missing from the layout or the view has the
        // wrong type.
        target.tvWareHouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWareHouseName'", TextView.class);
        target.tvCombineAvailableStock = Utils.findRequiredViewAsType(source, R.id.tv_combine_available_Stock, "field 'tvCombineAvailableStock'", TextView.class);
        target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
        target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // The separator comes from another library's resource ids and is bound as a plain View.
        target.line = Utils.findRequiredView(source, com.jxccp.ui.R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view;
        // The debouncing listener filters rapid repeat taps before calling onViewClicked.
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
        EditCombineStockActivity target = this.target;
        // Clearing twice is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWareHouseName = null;
        target.tvCombineAvailableStock = null;
        target.etStock = null;
        target.tvUnitName = null;
        target.etRemark = null;
        target.line = null;

        // The listener is removed so the save view no longer calls back into the activity.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
