/*
 * Sends each payment-type change to the corporation manager and refreshes the activity afterwards.
 * Adding and updating reload the full list on success, while deleting removes the entry locally
 * without a reload. Each of those three successes records the same statistics hook. Failures only
 * hide the progress and leave the list unchanged.
 */
package com.cytatix.operator.biz.more.setting.paytype;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.StatisticsUtils;
import com.branovo.operator.R;

import java.util.List;

public class PayTypePresenter extends BasePresenter<PayTypeActivity> {


    public void addPayType(String s) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().addPayType(s, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                StatisticsUtils.reserveHook("Set_Sale_PaymenttermMod");
                // Progress is hidden by the reload's callbacks rather than here.
                loadPayTypes();

            }
        }));
    }

    public void updatePayType(PayType payType, int direction) {
        view.showError("");
        // The request carries the caller's copy, so the listed entry stays as it was if this
        // fails.
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updatePayType(payType, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                // direction comes from PayTypeActivity: 1 after enabling, 2 after disabling, and 0
                // for a rename, which shows no toast.
                if (direction == 1) {
                    view.showToast(String.format(view.getString(R.string.start_use_format), payType.payTypeName));
                } else if (direction == 2) {
                    view.showToast(String.format(view.getString(R.string.end_use_format), payType.payTypeName));
                }
                StatisticsUtils.reserveHook("Set_Sale_PaymenttermMod");
                loadPayTypes();
            }
        }));
    }

    public void deletePayType(PayType payType) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().deletePayType(payType.payTypeId, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideProgress();
                StatisticsUtils.reserveHook("Set_Sale_PaymenttermMod");
                // Removing locally avoids a reload; the activity matches the entry by payTypeId.
                view.removePayType(payType);
            }
        }));
    }

    public void loadPayTypes() {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getPayTypes(false, new Callback<List<PayType>>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<PayType> payTypes) {
                view.hideProgress();
                // The returned list replaces the activity's contents, which also refreshes the
                // count in the title.
                view.showPayTypes(payTypes);
            }
        }));
    }
}
