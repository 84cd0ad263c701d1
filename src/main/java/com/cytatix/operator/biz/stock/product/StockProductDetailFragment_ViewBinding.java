/*
 * Looks up the stock product detail fragment's six views by id in the given source view and
 * assigns them to its fields, with findRequiredViewAsType raising an error when a view is missing
 * or has the wrong type. unbind nulls all six fields and the target reference, releasing the
 * fragment's hold on those views.
 */
package com.cytatix.operator.biz.stock.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class StockProductDetailFragment_ViewBinding implements Unbinder {
    private StockProductDetailFragment target;

    @UiThread
    public StockProductDetailFragment_ViewBinding(StockProductDetailFragment target, View source) {
        this.target = target;
        // The ids and types here must match the fragment's BindView annotations and its layout.
        target.rvStock =  Utils.findRequiredViewAsType(source, R.id.rv_stock, "field 'rvStock'", RecyclerView.class);
        target.tvTotalStock =  Utils.findRequiredViewAsType(source, R.id.tv_total_stock, "field 'tvTotalStock'", TextView.class);
        target.tvWarehouseName =  Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
        target.tvWarehouseStock =  Utils.findRequiredViewAsType(source, R.id.tv_warehouse_stock, "field 'tvWarehouseStock'", TextView.class);
        target.llWarehouseHint =  Utils.findRequiredViewAsType(source, R.id.ll_warehouse_hint, "field 'llWarehouseHint'", LinearLayout.class);
        target.llWarehouse =  Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockProductDetailFragment target = this.target;
        // Because the first call nulls target before the fields are cleared, a repeated unbind
        // throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStock = null;
        target.tvTotalStock = null;
        target.tvWarehouseName = null;
        target.tvWarehouseStock = null;
        target.llWarehouseHint = null;
        target.llWarehouse = null;
    }
}
