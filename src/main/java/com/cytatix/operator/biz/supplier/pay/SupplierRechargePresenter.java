/*
 * Drives the supplier recharge screen: it loads the supplier's trade summary and the pay types
 * into SupplierRechargeActivity, and submits a recharge through the finance manager. Each request
 * is registered with addDisposable, and its Callback reports back to the view. After a successful
 * submit it keeps the remark among recent entries and saves the chosen pay type locally, then asks
 * the view to finish with a result.
 */
package com.cytatix.operator.biz.supplier.pay;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

public class SupplierRechargePresenter extends BasePresenter<SupplierRechargeActivity> {

    /**
     * Wraps any throwable as an ApiException; only code 100005 leads to a view call, and every
     * other error ends here with nothing shown.
     */
    public void handleError(Throwable t) {
        ApiException exception = ApiException.wrap(t);
        if (exception.getCode() == 100005) {
            view.showVersionExpired();
        }
    }

    public void loadTradeCollect(long traderId) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getSupplierTradeCollect(traderId, new Callback<SupplierTradeCollect>() {
            @Override
            public void onSuccess(SupplierTradeCollect supplierTradeCollect) {
                view.hideProgress();
                view.onTradeCollectLoaded(supplierTradeCollect);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                // A failed summary load closes the whole screen rather than showing an error.
                view.closeActivity();
            }
        }));
    }

    public void submitRecharge(AddSupplierFinanceRequest request) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getFinanceManager().addSupplierFinance(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideProgress();
                // Empty or null remarks are skipped, so they never enter the recent-remark list.
                if (!TextUtils.isEmpty(request.remark)) {
                    LocalManager.getInstance().addRecent("local.supplier.receipt.recharge_remark", request.remark, false);
                }

                // Saves the pay type the view holds when the response arrives, not one taken from
                // the request.
                LocalManager.getInstance().saveObjectWithScope("local.supplier.receipt.recharge_type",
                        view.payType, false);

                view.finishWithResult();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                handleError(t);
            }
        }));
    }

    public void loadPayTypes() {
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypes) {
                view.onPayTypesLoaded(payTypes);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

}
