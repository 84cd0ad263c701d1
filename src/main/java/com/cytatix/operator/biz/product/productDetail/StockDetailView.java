/*
 * Callbacks through which the screen receives a loaded product, its batch stock records, or a data
 * error.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;

import java.util.List;

public interface StockDetailView extends BaseView {
    /**
     * 显示产品信息
     */
    void showProduct(Product product);

    /**
     * 显示批次信息
     */
    void showBatchStocks(List<ProBatchStockEntity> items);

    /**
     * The activity answers this with a toast and closes.
     */
    void showDataError();
}
