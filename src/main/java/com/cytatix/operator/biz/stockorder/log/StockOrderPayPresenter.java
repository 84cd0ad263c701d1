/*
 * Loads the finance flows of one stock order from the stock manager and passes them to the
 * fragment's showPayRecords.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.FinanceFlow;

import java.util.List;

public class StockOrderPayPresenter extends BasePresenter<StockOrderPayFragment> {

    /**
     * The subscription is registered through addDisposable from BasePresenter.
     */
    public void loadPayRecords(long orderId) {
        addDisposable(KpApp.getAppComponent().getDataManager().getStockManager()
            .getStockOrderPayRecords(orderId,
                new Callback<List<FinanceFlow>>() {
                    @Override
                    public void onSuccess(List<FinanceFlow> result) {
                        view.showPayRecords(result);
                    }

                    // Errors are dropped: the fragment keeps its current list and nothing is shown
                    // to the user.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
}
