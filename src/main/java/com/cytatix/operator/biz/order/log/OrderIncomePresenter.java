/*
 * Loads the finance flows of one order and hands them to the income fragment through
 * view.updateFlows. The offline flag picks the source: the remote order manager when false, the
 * offline order manager when true. Each request's disposable is registered through addDisposable
 * so the base presenter can dispose of it with the view.
 */
package com.cytatix.operator.biz.order.log;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.FinanceFlow;

import java.util.List;

public class OrderIncomePresenter extends BasePresenter<OrderIncomeFragment> {

    public void loadIncomeFlows(long orderId, boolean offline) {
        if (!offline) {
            addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().getOrderFinanceList(orderId, new Callback<List<FinanceFlow>>() {
                @Override
                public void onSuccess(List<FinanceFlow> flows) {
                    view.updateFlows(flows);
                }

                // onError does nothing, so a failed load leaves the view showing whatever list it
                // already had.
                @Override
                public void onError(Throwable e) {

                }
            }));
        } else {
            addDisposable(KpApp.getAppComponent().getManagerRegistry().getOfflineOrderManager().loadReceiptFlowsAsync(orderId, new Callback<List<FinanceFlow>>() {
                @Override
                public void onSuccess(List<FinanceFlow> flows) {
                    view.updateFlows(flows);
                }

                @Override
                public void onError(Throwable e) {

                }
            }));
        }
    }
}
