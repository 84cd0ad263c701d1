/*
 * Connects OrderSpecDetailDialog's view fields and click handler to a view tree, and undoes that
 * on unbind. The constructor looks up each required view by id and casts it to the field's type.
 * It gives v_empty and iv_close debouncing click listeners that forward to onViewClicked. unbind
 * nulls those fields, detaches both listeners, and may run only once.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberTextView;
import com.branovo.operator.R;

public class OrderSpecDetailDialog_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the dialog's fields; it is null once unbound.
     */
    private OrderSpecDetailDialog target;

    /**
     * Kept so unbind can remove the listeners from the same views they were set on.
     */
    private View closeView;
    private View emptyView;

    @UiThread
    public OrderSpecDetailDialog_ViewBinding(OrderSpecDetailDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // the quoted field name appears in the error message.
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NumberTextView.class);
        target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
        target.tvOrderQty = Utils.findRequiredViewAsType(source, R.id.tv_order_qty, "field 'tvOrderQty'", TextView.class);
        target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
        target.tvQtyUnitTotal = Utils.findRequiredViewAsType(source, R.id.tv_qty_unit_total, "field 'tvQtyUnitTotal'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.llQty = Utils.findRequiredViewAsType(source, R.id.ll_qty, "field 'llQty'", LinearLayout.class);
        target.tvAuxQty = Utils.findRequiredViewAsType(source, R.id.tv_aux_qty, "field 'tvAuxQty'", TextView.class);
        // The quoted text names the method that needs this view and is used in the error if the
        // view is absent.
        view = Utils.findRequiredView(source, R.id.v_empty, "method 'onViewClicked'");
        emptyView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted re-enable, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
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
        OrderSpecDetailDialog target = this.target;
        // A second unbind fails at once instead of touching the fields of a dialog that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above trips on any later call.
        this.target = null;

        target.ivProductImage = null;
        target.tvProductName = null;
        target.tvProductAttr = null;
        target.tvPrice = null;
        target.tvProductUnit = null;
        target.tvOrderQty = null;
        target.tvMoneySymbol = null;
        target.tvQtyUnitTotal = null;
        target.mRecyclerView = null;
        target.llPrice = null;
        target.llQty = null;
        target.tvAuxQty = null;

        // Removing the listeners drops the references to the dialog that the anonymous listener
        // classes hold through target.
        emptyView.setOnClickListener(null);
        emptyView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
