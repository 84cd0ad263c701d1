/*
 * Fetches an order's operation records and passes them to the operate fragment's showRecords. When
 * offline is false the request goes to the remote order manager, otherwise to the offline order
 * manager's asynchronous loader; each returned disposable is kept through addDisposable. onError
 * does nothing, so on failure the fragment keeps its current list and empty state.
 */
package com.cytatix.operator.biz.order.log;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.OperationRecord;

import java.util.List;

public class OrderOperatePresenter extends BasePresenter<OrderOperateFragment> {


    public void loadOperationRecords(long orderId, boolean offline) {
        if (!offline) {
            addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().getOperationRecords(orderId, new Callback<List<OperationRecord>>() {
                @Override
                public void onSuccess(List<OperationRecord> records) {
                    view.showRecords(records);
                }

                @Override
                public void onError(Throwable e) {

                }
            }));
        } else {
            addDisposable(KpApp.getAppComponent().getManagerRegistry().getOfflineOrderManager().loadOperationsAsync(orderId, new Callback<List<OperationRecord>>() {
                @Override
                public void onSuccess(List<OperationRecord> records) {
                    view.showRecords(records);
                }

                @Override
                public void onError(Throwable e) {

                }
            }));
        }
    }
}
