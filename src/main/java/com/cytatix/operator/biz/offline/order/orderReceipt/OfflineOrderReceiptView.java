/*
 * Callbacks the presenter uses: one after a receipt is accepted and one with the list of pay types
 * to show.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;

import java.util.List;

interface OfflineOrderReceiptView extends BaseView {
    void onReceiptSuccess(OrderFinanceReq financeReq);
    void showPayTypes(List<PayType> payTypes);
}
