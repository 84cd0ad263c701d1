/*
 * Binds ComboProductQtyActivity's view fields to the views in a given root and routes four click
 * targets to onViewClicked. The constructor looks up every view, so any missing id or wrong type
 * fails at bind time. unbind reverses it by nulling the fields and removing the listeners, and may
 * be called only once.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.branovo.operator.R;

/**
 * References to the four click views are held so unbind can remove their listeners later.
 */
public class ComboProductQtyActivity_ViewBinding implements Unbinder {
    private ComboProductQtyActivity target;

    private View llQtyUnitView;
    private View llTotalStockView;
    private View llTotalStock1View;
    private View tvSaveView;

    @UiThread
    public ComboProductQtyActivity_ViewBinding(ComboProductQtyActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
        // type. The quoted field name appears in that error message.
        target.productDetailView = Utils.findRequiredViewAsType(source, R.id.pd_view, "field 'productDetailView'", ProductDetailView.class);
        target.llQty = Utils.findRequiredViewAsType(source, R.id.ll_qty, "field 'llQty'", LinearLayout.class);
        target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", NumberEditTextView.class);
        target.specView = Utils.findRequiredViewAsType(source, R.id.spec, "field 'specView'", OrderPlacingSpecView.class);
        target.tvQtyUnit = Utils.findRequiredViewAsType(source, R.id.tv_qty_unit, "field 'tvQtyUnit'", TextView.class);
        target.ivQtyUnit = Utils.findRequiredViewAsType(source, R.id.iv_qty_unit, "field 'ivQtyUnit'", ImageView.class);
        target.tvTotalStock = Utils.findRequiredViewAsType(source, R.id.tv_total_stock, "field 'tvTotalStock'", TextView.class);
        target.rlStock = Utils.findRequiredViewAsType(source, R.id.rl_stock, "field 'rlStock'", RelativeLayout.class);
        target.tvTotalStock1 = Utils.findRequiredViewAsType(source, R.id.tv_total_stock1, "field 'tvTotalStock1'", TextView.class);
        target.rlSpecStorage = Utils.findRequiredViewAsType(source, R.id.rl_spec_storage, "field 'rlSpecStorage'", RelativeLayout.class);
        target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
        target.ivDrop1 = Utils.findRequiredViewAsType(source, R.id.iv_drop1, "field 'ivDrop1'", ImageView.class);
        target.tvQtyTotal = Utils.findRequiredViewAsType(source, R.id.tv_qty_total, "field 'tvQtyTotal'", TextView.class);

        View view;
        // All four targets (unit row, both stock rows and save) call the same onViewClicked, which
        // switches on the view id. DebouncingOnClickListener suppresses a repeat click arriving in
        // quick succession, so save cannot fire twice from a double tap.
        view = Utils.findRequiredView(source, R.id.ll_qty_unit, "method 'onViewClicked'");
        llQtyUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_total_stock, "method 'onViewClicked'");
        llTotalStockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_total_stock1, "method 'onViewClicked'");
        llTotalStock1View = view;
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

    /**
     * Clearing target first makes a second call throw instead of touching views again. Afterwards
     * the activity holds no view references, and the click views no longer point back to the
     * activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ComboProductQtyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productDetailView = null;
        target.llQty = null;
        target.etQty = null;
        target.specView = null;
        target.tvQtyUnit = null;
        target.ivQtyUnit = null;
        target.tvTotalStock = null;
        target.rlStock = null;
        target.tvTotalStock1 = null;
        target.rlSpecStorage = null;
        target.ivDrop = null;
        target.ivDrop1 = null;
        target.tvQtyTotal = null;

        llQtyUnitView.setOnClickListener(null);
        llQtyUnitView = null;
        llTotalStockView.setOnClickListener(null);
        llTotalStockView = null;
        llTotalStock1View.setOnClickListener(null);
        llTotalStock1View = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
