/*
 * Fetches one month's sale detail through the statistic manager and passes it to
 * SaleParticularActivity. On success it shows the month totals first, then the daily list; on
 * failure it closes the screen. The request handle is registered with addDisposable.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.SaleParticular;

/**
 * 销售的详细页面
 *
 * @deprecated
 */
@Deprecated
public class SaleParticularPresenter extends BasePresenter<SaleParticularActivity> {

    /**
     * 加载指定月份的销售详情
     */
    public void loadParticular(int year, int month) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getStatisticManager().loadSaleParticular(year, month, new Callback<SaleParticular>() {

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // On failure the screen is left instead of showing empty values.
                view.onBackClick();
            }

            @Override
            public void onSuccess(SaleParticular data) {
                view.hideProgress();
                view.showSaleStats(data.saleStatsOfMonth);
                view.showDailyStats(data.saleStatsGroupByDay);
            }
        }));
    }

}
