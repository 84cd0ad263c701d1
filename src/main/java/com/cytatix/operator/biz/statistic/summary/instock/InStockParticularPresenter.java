/*
 * Loads one month's in-stock records for the detail screen and passes the result back. The record
 * list goes to showSummaries, and then the three totals, read by key from the response, go to
 * showTotals.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.remote.model.ApiRespList;

@Deprecated
public class InStockParticularPresenter extends BasePresenter<InStockParticularActivity> {

    public void loadSummary(int year, int month) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getStatisticManager().loadInStockParticular(year, month, new Callback<ApiRespList<InStockSummary.InStockSummaryEntity>>() {

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // On failure the screen closes itself instead of staying open with an empty list.
                view.goBack();
            }

            @Override
            public void onSuccess(ApiRespList<InStockSummary.InStockSummaryEntity> response) {
                // Progress is hidden in both branches before the view's content is touched.
                view.hideProgress();
                view.showSummaries(response.data);
                view.showTotals(response.getDouble("totalPayableAmount"), response.getDouble("totalQuantity"), response.getDouble("totalOrderCount"));
            }
        }));
    }
}
