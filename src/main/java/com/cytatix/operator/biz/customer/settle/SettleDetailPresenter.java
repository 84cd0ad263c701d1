/*
 * Presenter for a single settle record screen that asks FinanceManager for one record by id, or
 * for a list of records by a master id, and passes the result to the attached SettleDetailView.
 * Each request's disposable is registered through addDisposable.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.SettleRecord;

import java.util.List;

import javax.inject.Inject;

/**
 * 收款记录详情页面
 */
public class SettleDetailPresenter extends BasePresenter<SettleDetailView> {

    @Inject
    FinanceManager settleRepository;

    @Inject
    SettleDetailPresenter() {
    }

    /**
     * On success the progress indicator is hidden and the record shown; on failure the progress is
     * hidden and the view's no-argument showError is called.
     */
    public void loadSettleRecord(long settleId) {
        view.showError("");
        addDisposable(settleRepository.getSettleRecord(settleId, new Callback<SettleRecord>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showError();
            }

            @Override
            public void onSuccess(SettleRecord data) {
                view.hideProgress();
                view.showRecord(data);
            }
        }));
    }
    public void loadSettleRecordList(String settleMasterId) {
        view.showError("");
        addDisposable(settleRepository.obsoleteSettleRecord(settleMasterId, new Callback<List<SettleRecord>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<SettleRecord> data) {
                view.showRecordList(data);
            }
        }));
    }
}
