/*
 * Presenter contract for the stock-count product search. It offers a barcode lookup scoped to one
 * warehouse and paged product loading, and both return results through StockCountSearchView.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.ProductPageRequest;

public interface StockCountSearchPresenter extends Presenter<StockCountSearchView> {
    void searchByBarcode(String barcode, long warehouseId);

    void loadProducts(ProductPageRequest pageRequest, int pageNum, boolean fromCriteria);
}
