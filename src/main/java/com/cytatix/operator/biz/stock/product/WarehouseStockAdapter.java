/*
 * Lists warehouses with their stock subtitle, optionally followed by the auxiliary stock and unit
 * name in parentheses. setStockData replaces the rows and decides from the product whether
 * auxiliary stock is shown.
 */
package com.cytatix.operator.biz.stock.product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CorpDataUtils;
import com.branovo.operator.R;

import java.util.List;

public class WarehouseStockAdapter extends BaseQuickAdapter<Warehouse, BaseViewHolder> {

    private String auxiliaryUnit;
    private boolean showAuxiliaryStock;

    public WarehouseStockAdapter() {
        super(R.layout.item_of_warehouse_stock);
        KpApp.getAppComponent().getViewInjector().inject(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Warehouse item) {
        // With exactly one row, the generic stock label replaces the warehouse name.
        if (getItemCount() != 1) {
            helper.setText(R.id.tv_sku_title, item.warehouseName);
        } else {
            helper.setText(R.id.tv_sku_title, mContext.getString(R.string.stock));
        }
        // %s prints the raw double, so 3.5 with a unit named box reads as (3.5box).
        String stockStr = this.showAuxiliaryStock ? String.format("(%s%s)", item.auxiliaryStock, auxiliaryUnit) : "";
        helper.setText(R.id.tv_stock_number, item.getSubtitle() + stockStr);
    }

    public void setStockData(List<Warehouse> warehouses, Product product) {
        setNewData(warehouses);
        // auxiliaryUnit is overwritten only when the product needs an auxiliary unit. Otherwise it
        // goes unused because showAuxiliaryStock is false.
        this.showAuxiliaryStock = CorpDataUtils.needsAuxiliaryUnit(product);
        if (this.showAuxiliaryStock) {
            this.auxiliaryUnit = product.auxiliaryUnitName;
        }
    }
}
