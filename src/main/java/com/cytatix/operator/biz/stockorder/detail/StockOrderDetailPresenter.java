package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;

/**
 * Actions on one stock order, each addressed by its id. Results arrive through the matching
 * StockOrderDetailView callbacks, one method for each outcome.
 */
public interface StockOrderDetailPresenter extends Presenter<StockOrderDetailView> {

    void loadOrder(long orderId);

    void showOrderSupplier(StockOrder order, Supplier supplier);

    void checkOrder(long orderId);

    void dismissLoading();

    void deleteOrder(long orderId);

    void revokeOrder(long orderId);

    void loadProducts(long orderId, boolean isLoadMore);

    void validateOrder(long orderId);

    void updateRemark(long orderId, String remark, long time);

    void obsoleteOrder(long orderId);

    void loadElectronicBill(long orderId);

    void auditOrder(long orderId);

    void copyOrder(long orderId);

    void loadPayTypes(long orderId);

}
