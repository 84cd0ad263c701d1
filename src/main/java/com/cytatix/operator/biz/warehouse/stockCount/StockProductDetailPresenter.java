/*
 * Presenter contract bound to StockProductDetailView and called by the detail activity and dialog:
 * they load a product by sheet and product id, save it alone or into a sheet, and get the
 * formatted total-stock label text.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.content.Context;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.InventoryProduct;

/**
 * 盘点详情
 */
public interface StockProductDetailPresenter extends Presenter<StockProductDetailView> {

    void loadProduct(long stockCountSheetId, long productId);

    /**
     * 盘点单商品保存
     * @param stockCountSheetId         盘点单id
     * @param p                         商品信息
     */
    void saveInventory(long stockCountSheetId, InventoryProduct p);

    /**
     * 保存商品信息
     */
    void saveProduct(InventoryProduct p);

    String formatStockText(Context context, InventoryProduct p, int unitType);
}
