/*
 * Connects ComboDeliveryOperationActivity's fields and click handling to its layout, and undoes
 * that connection on request. The constructor looks up each required view in source and assigns it
 * to the activity. It wraps the four clickable views in debouncing listeners that forward to
 * onViewClicked and keeps those views so their listeners can be removed later. unbind nulls the
 * activity's fields, detaches those listeners, and works only once per instance.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.branovo.operator.R;

public class ComboDeliveryOperationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind. Null means the bindings are already
     * cleared.
     */
    private ComboDeliveryOperationActivity target;

    /**
     * These click-target views are kept only so unbind can remove their listeners.
     */
    private View flImageView;
    private View sjComboDetailView;
    private View tvClearAllView;
    private View tvSaveView;

    @UiThread
    public ComboDeliveryOperationActivity_ViewBinding(final ComboDeliveryOperationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
        target.tvProductHint = Utils.findRequiredViewAsType(source, R.id.tv_product_hint, "field 'tvProductHint'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.ivSubduction = Utils.findRequiredViewAsType(source, R.id.iv_subduction, "field 'ivSubduction'", ImageView.class);
        target.pbSub = Utils.findRequiredViewAsType(source, R.id.pb_sub, "field 'pbSub'", ContentLoadingProgressBar.class);
        target.etQty = Utils.findRequiredViewAsType(source, R.id.et_product_number, "field 'etQty'", NumberEditTextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.pbAdd = Utils.findRequiredViewAsType(source, R.id.pb_add, "field 'pbAdd'", ContentLoadingProgressBar.class);
        target.llQty = Utils.findRequiredViewAsType(source, R.id.ll_qty, "field 'llQty'", LinearLayout.class);
        target.tvOverhang = Utils.findRequiredViewAsType(source, R.id.tv_overhang, "field 'tvOverhang'", TextView.class);
        // lineRemark is declared as a plain View, so no type check or cast is needed.
        target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvCannotShipped = Utils.findRequiredViewAsType(source, R.id.tv_cannot_shipped, "field 'tvCannotShipped'", TextView.class);
        target.tvExcludeStock = Utils.findRequiredViewAsType(source, R.id.tv_exclude_stock, "field 'tvExcludeStock'", TextView.class);
        target.tvCombo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tvCombo'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        // One local variable is reused for each of the four click targets.
        View view;
        view = Utils.findRequiredView(source, R.id.fl_image, "method 'onViewClicked'");
        flImageView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap runs onViewClicked
        // once. This keeps actions like saveAndReturn from firing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.sj_combo_detail, "method 'onViewClicked'");
        sjComboDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_clear_all, "method 'onViewClicked'");
        tvClearAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView = view;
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
        ComboDeliveryOperationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated or concurrent-looking second call
        // fails at the null check.
        this.target = null;

        target.ivProductImage = null;
        target.tvProductHint = null;
        target.tvProductName = null;
        target.tvProductAttr = null;
        target.tvStock = null;
        target.ivSubduction = null;
        target.pbSub = null;
        target.etQty = null;
        target.ivAdd = null;
        target.pbAdd = null;
        target.llQty = null;
        target.tvOverhang = null;
        target.lineRemark = null;
        target.tvRemark = null;
        target.tvCannotShipped = null;
        target.tvExcludeStock = null;
        target.tvCombo = null;
        target.mRecyclerView = null;

        // Listeners are detached because the anonymous listeners capture target and would
        // otherwise keep the activity reachable through these views.
        flImageView.setOnClickListener(null);
        flImageView = null;
        sjComboDetailView.setOnClickListener(null);
        sjComboDetailView = null;
        tvClearAllView.setOnClickListener(null);
        tvClearAllView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
