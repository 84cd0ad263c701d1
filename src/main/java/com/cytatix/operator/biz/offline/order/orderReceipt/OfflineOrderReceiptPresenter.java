/*
 * Contract the activity calls: submitReceipt sends a payment for an order together with its store,
 * and loadPayTypes requests pay types that come back through the view's showPayTypes.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;

interface OfflineOrderReceiptPresenter extends Presenter<OfflineOrderReceiptView> {
    /**
     * 提交收款
     *
     * @param orderId  订单id
     * @param req 收款明细信息
     */
    void submitReceipt(long storeId,String storeName, long orderId, OrderFinanceReq req);

    /**
     * 加载支付方式
     */
    void loadPayTypes();
}
