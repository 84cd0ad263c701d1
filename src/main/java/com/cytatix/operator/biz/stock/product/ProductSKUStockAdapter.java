/*
 * Shows one row per SKU of a product: the spec name, the stock and the available stock in one
 * warehouse, with optional auxiliary amounts. The constructor injects the data manager and module
 * checker to get the quantity precision and the available-stock flag. convert then picks each
 * row's stock entry by warehouseId.
 */
package com.cytatix.operator.biz.stock.product;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.ProductHelper;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Description：单品型号库存
 */

public class ProductSKUStockAdapter extends BaseQuickAdapter<ProductSkuModel, BaseViewHolder> {

    private final Product product;
    private final List<Product.Unit> units;
    private final boolean showAuxiliary;
    private final boolean showAvailableStock;
    /**
     * 0 means no warehouse is chosen; setWarehouseId changes it without refreshing the rows
     * itself.
     */
    private long warehouseId;
    private final int qtyScale;
    @Inject
    DataManager component;

    @Inject
    ModuleChecker featureSwitch;

    public ProductSKUStockAdapter(@Nullable List<ProductSkuModel> data, Product product, long warehouseId, boolean showAvailableStock, boolean showAuxiliary) {
        super(R.layout.item_of_product_sku_stock, data);

        // Injection must happen before the next line, which reads the injected data manager.
        KpApp.getInstance().getAppComponent().inject(this);

        this.qtyScale = component.getCorporationManager().getQualityPrecision();
        // 可用库存标识打开，并且需要显示可用库存
        this.showAvailableStock = featureSwitch.isAvailableStockFlag1Set() && showAvailableStock;
        this.product = product;
        this.warehouseId = warehouseId;
        this.showAuxiliary = showAuxiliary;
        // The rows format amounts with the product's own unit list.
        this.units = product.unitList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductSkuModel item) {
        // Visibility follows showAvailableStock, which is already combined with the module flag.
        helper.setGone(R.id.tv_available_stock, showAvailableStock);

        helper.setText(R.id.tv_sku_title, TextUtils.join(" ", item.elements));

        // 未指定仓库时取第一个仓库的库存，否则只取选定仓库的库存
        ProductSkuModel.Stocks selectedStock = null;
        // With a warehouse set, only its entry counts, and rows with no entry for it are blanked.
        if (warehouseId != 0) {
            for (ProductSkuModel.Stocks stocks : item.stocks) {
                if (stocks.warehouseId == warehouseId) {
                    selectedStock = stocks;
                    break;
                }
            }
        } else {
            // With no warehouse set, item.stocks must hold at least one entry.
            selectedStock = item.stocks.get(0);
        }

        if (selectedStock != null) {
            // 辅助库存
            String auxiliaryText = showAuxiliary ? String.format("(%s%s)", selectedStock.getAvailableAuxStock(), product.auxiliaryUnitName) : "";
            helper.setText(R.id.tv_available_stock, String.format(helper.itemView.getResources().getString(R.string.available_format), ProductHelper.formatStockByUnits(selectedStock.getAvailableStock(), units, qtyScale), auxiliaryText));
            auxiliaryText = showAuxiliary ? String.format("(%s%s)", selectedStock.auxiliaryStock, product.auxiliaryUnitName) : "";
            // The total stock uses the entry's auxiliaryStock, not the available auxiliary amount
            // used above.
            helper.setText(R.id.tv_stock_number, ProductHelper.formatStockByUnits(selectedStock.stock, units, qtyScale) + auxiliaryText);
        } else {
            helper.setText(R.id.tv_available_stock, "");
            helper.setText(R.id.tv_stock_number, "");
        }
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }
}
