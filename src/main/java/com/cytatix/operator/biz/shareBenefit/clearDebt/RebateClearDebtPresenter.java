/*
 * Runs the two remote calls behind the clear-debt screen: saving the settlement and loading pay
 * types. Both calls go through the app's data manager, register the returned disposable with
 * addDisposable, and hide progress on both success and error before notifying the activity.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;

import java.util.List;

public class RebateClearDebtPresenter extends BasePresenter<RebateClearDebtActivity> {

    /**
     * On success the activity shows a toast and closes with RESULT_OK. On error only the progress
     * is hidden, so the screen stays open for another try.
     */
    public void payUpRebate(PayUpRebateReq request) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getFinanceManager().clearRebateDebt(request, new Callback<ApiVoidResp>() {

            @Override
            public void onSuccess(ApiVoidResp data) {
                view.hideProgress();
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgress();
            }
        }));
    }

    /**
     * On success the activity fills and preselects the pay type dialog. On error the activity
     * closes, because nothing can be saved without a pay type.
     */
    public void loadPayTypes() {
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadPayTypes(true, new Callback<List<PayType>>() {

            @Override
            public void onSuccess(List<PayType> data) {
                view.hideProgress();
                view.showPayTypes(data);
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgress();
                view.onPayTypeLoadFailed();
            }
        }));
    }
}
