/*
 * Drives the customer refund screen: it submits a refund as a customer finance record, loads the
 * customer's trade summary, the store list and the pay types, and passes each result to the
 * CustomerRefundActivity view. The remote calls are asynchronous and take a Callback, and each
 * returned handle goes to addDisposable on the base presenter. A successful refund also records
 * the remark and the view's current pay type in LocalManager before the view is told, so later
 * refunds can offer them again.
 */
package com.cytatix.operator.biz.customer.receipt;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

public class CustomerRefundPresenter extends BasePresenter<CustomerRefundActivity> {

    /**
     * Submits the request through the finance manager; the view's progress is hidden on both
     * outcomes before anything else runs.
     */
    public void refund(AddCustomerFinanceRequest request) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getFinanceManager().addCustomerFinance(request, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                handleRefundError(e);
            }

            @Override
            public void onSuccess(VoidResp result) {
                view.hideProgress();
                // Only non-empty remarks are added to the recent-remark list, so blank entries
                // never appear there.
                if (!TextUtils.isEmpty(request.remark)) {
                    LocalManager.getInstance().addRecent("local.customer.receipt.refund_remark", request.remark, false);
                }
                // Saves view.payType as it is when the call returns, not a value taken from the
                // request.
                LocalManager.getInstance().saveObjectWithScope("local.customer.receipt.refund_type", view.payType, false);
                view.onRefundSuccess(request);
            }
        }));
    }

    /**
     * ApiException.wrap turns any Throwable into an ApiException; only code 100005 reaches the
     * view, as onVersionExpired, and other failures get no further feedback here.
     */
    public void handleRefundError(Throwable e) {
        if (ApiException.wrap(e).getCode() == 100005) {
            view.onVersionExpired();
        }
    }

    public void loadTradeCollect(long customerId) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadCustomerTrade(customerId, new Callback<CustomerTradeCollect>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // Without the trade summary the screen cannot show a balance, so a failed load
                // leaves the screen.
                view.goBack();
            }

            @Override
            public void onSuccess(CustomerTradeCollect result) {
                view.hideProgress();
                view.showCustomerBalance(result);
            }
        }));
    }

    /**
     * Synchronous; the first store is marked selected on the Store object itself and passed as the
     * default; an empty list passes a null selection.
     */
    public void loadStores() {
        List<Store> stores = KpApp.getAppComponent().getDataManager().getCorporationManager().getStores();
        Store selectedStore = null;
        if (!stores.isEmpty()) {
            selectedStore = stores.get(0);
            selectedStore.setSelected(true);
        }
        view.setStores(stores, selectedStore);
    }

    public void loadPayTypes() {
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> result) {
                view.onPayTypesLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }
}
