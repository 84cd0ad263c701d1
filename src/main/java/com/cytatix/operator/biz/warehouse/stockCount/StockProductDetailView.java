/*
 * Callbacks a presenter drives on the product detail screens; the activity and the dialog in this
 * package both implement it.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.Product;

/**
 * 盘点详情
 */
public interface StockProductDetailView extends BaseView {

    void showProduct(InventoryProduct p);

    void openStockFlow(Product p);

    void finishWithSuccess();

    void close();

}
