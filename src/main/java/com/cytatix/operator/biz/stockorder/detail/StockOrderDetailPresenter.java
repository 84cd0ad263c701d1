/*
 * Contract of the stock-order detail screen's presenter, typed on StockOrderDetailView, which
 * receives every result through its show and dialog callbacks. Most operations take only the order
 * id. loadPayTypes takes nothing, and showOrderSupplier takes an order and a supplier.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;

public interface StockOrderDetailPresenter extends Presenter<StockOrderDetailView> {

    void loadOrder(long orderId);

    void showOrderSupplier(StockOrder order, Supplier supplier);

    void checkCanEdit(long orderId);

    void startEdit(long orderId);

    void checkWarehouseAndCopy(long orderId, String remark, long warehouseId);

    /**
     * isLoadMore is the same flag that showProducts on the view receives with each page.
     */
    void loadProducts(long orderId, boolean isLoadMore);

    void checkCanBatchInStock(long orderId);

    void checkPurchasePrice(long orderId);

    void returnProduct(long orderId);

    void inStock(long orderId);

    void obsoleteOrder(long orderId);

    void loadElectronicBill(long orderId);

    void copyOrder(long orderId);

    void loadPayTypes();

}
