package com.cytatix.operator.biz.order.orderrefund;

import android.text.TextUtils;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

import dagger.Lazy;

/**
 * 退款单: loads the pay types and stores a refund may use, checks that the order can still take a
 * refund, and saves it. In offline mode (AppConfig.isDebug()) the offline managers do the work, so
 * each manager is fetched only for the mode in use.
 */
public class OrderRefundPresenter extends BasePresenter<OrderRefundActivity> {
    @Inject
    Lazy<CorporationManager> corporationManager;
    @Inject
    Lazy<OfflineCorpManager> offlineCorpManager;
    @Inject
    Lazy<OrderManager> orderManager;
    @Inject
    Lazy<OfflineOrderManager> offlineOrderManager;

    @Inject
    OrderRefundPresenter() {
    }

    public void loadPayTypes() {
        if (AppConfig.isDebug()) {
            view.onPayTypesLoaded(offlineCorpManager.get().getPayTypes());
            return;
        }
        view.showError("");
        addDisposable(corporationManager.get().loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypes) {
                view.hideProgress();
                view.onPayTypesLoaded(payTypes);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
            }
        }));
    }

    /**
     * The stores are already held by the corporation manager; the default store is preselected.
     */
    public void loadStores() {
        if (AppConfig.isDebug()) {
            view.onStoresLoaded(offlineCorpManager.get().getStores(), offlineCorpManager.get().getDefaultStore());
        } else {
            view.onStoresLoaded(corporationManager.get().getStores(), corporationManager.get().getEnabledStore());
        }
    }

    /**
     * An empty message from the server lets the refund go straight through; any other message is
     * shown for the user to confirm. Offline the activity submits without asking.
     */
    public void validateRefund(long orderId, int sysVersion) {
        view.showError("");
        addDisposable(orderManager.get().checkOrderLock(orderId, sysVersion, 1, new Callback<ValidateResult>() {
            @Override
            public void onSuccess(ValidateResult validateResult) {
                view.hideProgress();
                view.confirmRefund(TextUtils.isEmpty(validateResult.msg), validateResult.msg);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                handleError(throwable);
            }
        }));
    }

    /**
     * force is sent as forceStatus, set once the user has confirmed the server's warning.
     */
    public void submitRefund(long orderId, Store store, PayType payType, double amount, String remark,
                             boolean force) {
        OrderRefundReq req = new OrderRefundReq();
        req.orderId = orderId;
        if (store != null) {
            req.storeId = store.storeId == null ? 0L : store.storeId;
            req.storeName = store.storeName;
        }
        req.forceStatus = force ? 1 : 0;
        req.financeFlow.amount = amount;
        req.financeFlow.payTypeId = payType.payTypeId;
        req.financeFlow.payTypeName = payType.payTypeName;
        req.financeFlow.remark = remark;
        view.showError("");
        if (AppConfig.isDebug()) {
            addDisposable(offlineOrderManager.get().refundOrderAsync(req, new Callback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp voidResp) {
                    view.hideProgress();
                    view.onRefundSuccess();
                }

                @Override
                public void onError(Throwable throwable) {
                    view.hideProgress();
                }
            }));
            return;
        }
        addDisposable(orderManager.get().refundSaleOrder(req, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp resp) {
                view.hideProgress();
                view.onRefundSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                handleError(throwable);
            }
        }));
    }

    /**
     * The codes the order screens show as a dialog: the order changed, is obsolete or is locked.
     */
    private void handleError(Throwable throwable) {
        ApiException e = ApiException.wrap(throwable);
        switch (e.getCode()) {
            case 210028:
            case 210029:
            case 210041:
            case 210045:
            case 210103:
            case 210104:
            case 210114:
                view.showErrorDialog(e.getMsg());
                break;
            default:
                break;
        }
    }
}
