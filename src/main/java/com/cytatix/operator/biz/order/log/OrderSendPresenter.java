/*
 * Requests an order's delivery records from the remote order manager and hands them to the send
 * fragment's showRecords; the disposable is tracked through addDisposable, and onError does
 * nothing, leaving the current list shown.
 */
package com.cytatix.operator.biz.order.log;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.SendRecord;

import java.util.List;

public class OrderSendPresenter extends BasePresenter<OrderSendFragment> {


    public void loadSendRecords(long orderId) {
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().getSendRecords(orderId, new Callback<List<SendRecord>>() {
            @Override
            public void onSuccess(List<SendRecord> sendRecords) {
                view.showRecords(sendRecords);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
