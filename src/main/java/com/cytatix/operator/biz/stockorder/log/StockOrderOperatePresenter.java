/*
 * Fetches the operate records of one stock order from the stock manager and hands them to the
 * fragment's showOperateRecords; on failure it only hides the progress indicator.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.StockOrderOperateRecord;

import java.util.List;

public class StockOrderOperatePresenter extends BasePresenter<StockOrderOperateFragment> {

    /**
     * The subscription returned by the stock manager is registered through addDisposable,
     * inherited from BasePresenter, and orderId is passed on unchanged.
     */
    public void loadOperateRecords(long orderId) {
        addDisposable(KpApp.getAppComponent().getDataManager().getStockManager()
            .getStockOrderOperateRecords(orderId,
                new Callback<List<StockOrderOperateRecord>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On error the shown records stay as they were; only the progress
                        // indicator changes.
                        view.hideProgress();
                    }

                    @Override
                    public void onSuccess(List<StockOrderOperateRecord> records) {
                        view.showOperateRecords(records);
                    }
                }));
    }
}
