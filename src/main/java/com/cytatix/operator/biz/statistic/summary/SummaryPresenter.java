/*
 * Loads today's summary from the statistic manager and hands it to SummaryFragment: success goes
 * to showSummary, while an error only stops the refresh spinner. The returned disposable goes to
 * addDisposable.
 */
package com.cytatix.operator.biz.statistic.summary;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.TodaySummaryStatistic;

@Deprecated
public class SummaryPresenter extends BasePresenter<SummaryFragment> {
  public void loadSummary(){
    addDisposable(KpApp.getAppComponent().getDataManager().getStatisticManager().loadTodaySummary(new Callback<TodaySummaryStatistic>() {
      @Override
      public void onError(Throwable e) {
        // The error itself is dropped, so the figures already on screen stay as they were.
        view.finishRefresh();
      }

      @Override
      public void onSuccess(TodaySummaryStatistic data) {
        view.showSummary(data);
      }
    }));
  }
}
