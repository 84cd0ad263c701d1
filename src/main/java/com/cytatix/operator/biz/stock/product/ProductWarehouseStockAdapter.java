/*
 * Renders one row per warehouse for the product passed to setProductAndData. Each row takes its
 * title from a corporation flag and its text size and available-stock line from a module flag, and
 * toggles the next arrow from a product authority and from status bits. Stock is formatted with
 * the quantity precision read once in the constructor, and auxiliary-unit quantities are added
 * when the product has an auxiliary unit name and the product-setting flag is set.
 */
package com.cytatix.operator.biz.stock.product;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class ProductWarehouseStockAdapter extends BaseQuickAdapter<Warehouse, BaseViewHolder> {

    @Inject
    ModuleChecker moduleChecker;

    @Inject
    DataManager dataManager;

    private Product product;
    private final int decimalPlaces;

    /**
     * Injection must finish before decimalPlaces is read, because dataManager is an injected field
     * and holds nothing until inject returns.
     */
    public ProductWarehouseStockAdapter() {
        super(R.layout.item_of_product_sku_stock, null);
        KpApp.getAppComponent().getViewInjector().inject(this);
        this.decimalPlaces = dataManager.getCorporationManager().getQualityPrecision();
    }

    @Override
    protected void convert(BaseViewHolder helper, Warehouse item) {
        // This reads the DataManager singleton rather than the injected field. When the flag is
        // clear, every row shows the generic stock label instead of its warehouse name.
        if (DataManager.getInstance().getCorporationManager().isDepartmentFlag2Set()) {
            helper.setText(R.id.tv_sku_title, item.warehouseName);
        } else {
            helper.setText(R.id.tv_sku_title, mContext.getString(R.string.stock));
        }

        TextView tvStockNumber = (TextView) helper.getView(R.id.tv_stock_number);
        // The smaller size pairs with the available-stock line, which is toggled by the same flag
        // further down.
        if (moduleChecker.isAvailableStockFlag1Set()) {
            tvStockNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            tvStockNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }

        // 有权限且仓库未停用时，按商品状态决定是否显示箭头
        if (AuthorityUtils.canProduct(16L) && (item.warehouseStatus & 4L) == 0L) {
            // convert dereferences product, so setProductAndData must run before any row is drawn.
            long productStatus = product.productStatus;
            if ((productStatus & 4L) == 0L && (product.batchStatus & 1L) == 0L) {
                // The flag passed is false only when bit 0x40 is set and combineStock equals 1.
                // For example, status 0x40 with combineStock 1 gives false, and status 0 gives
                // true.
                helper.setGone(R.id.iv_next, (productStatus & 0x40L) == 0L || (productStatus & 0x40L) != 0L && product.combineStock != 1);
            } else {
                // Product status bit 4 or batch bit 1 forces true here, while missing authority or
                // a warehouse with bit 4 set passes false below.
                helper.setGone(R.id.iv_next, true);
            }
        } else {
            helper.setGone(R.id.iv_next, false);
        }

        helper.setGone(R.id.tv_available_stock, moduleChecker.isAvailableStockFlag1Set());

        // Auxiliary display needs both a non-empty unit name and bit 0x2000 of the product-setting
        // flag. Otherwise a combined-stock product shows the can-be-combined text.
        if (!TextUtils.isEmpty(this.product.auxiliaryUnitName)
                && (CorpDataUtils.getProductSettingRead().getProductFlag() & 0x2000L) != 0L) {
            // The available auxiliary amount is auxiliaryStock minus lockAuxiliaryStockStock,
            // rounded half-up to decimalPlaces. For example, 10 and 2.5 give 7.5 before rounding,
            // followed by the unit name.
            helper.setText(R.id.tv_available_stock,
                    String.format(this.mContext.getString(R.string.available_stock_fotmat), ProductHelper.formatStock(item.getAvailableStock(), product, decimalPlaces) + "(" + NumberFormatUtil.formatHalfUp(item.auxiliaryStock - item.lockAuxiliaryStockStock, decimalPlaces) + this.product.auxiliaryUnitName + ")"));
            helper.setText(R.id.tv_stock_number, item.getSubtitle() + "(" + NumberFormatUtil.formatHalfUp(item.auxiliaryStock, this.decimalPlaces) + this.product.auxiliaryUnitName + ")");
        } else {
            if (this.product.combineStock == 1) {
                helper.setText(R.id.tv_stock_number, String.format(mContext.getString(R.string.can_be_combine), ProductHelper.formatStock(item.warehouseStock, product, decimalPlaces)));
            } else {
                helper.setText(R.id.tv_stock_number, item.getSubtitle());
            }
            helper.setText(R.id.tv_available_stock, String.format(this.mContext.getString(R.string.available_stock_fotmat), ProductHelper.formatStock(item.getAvailableStock(), product, decimalPlaces)));
        }
    }

    /**
     * Product is set before the data is replaced, because setNewData redraws the rows and convert
     * reads product.
     */
    public void setProductAndData(Product product, List<Warehouse> warehouses) {
        this.product = product;
        setNewData(warehouses);
    }
}
