/*
 * Runs the network calls for the QR code pay screen through FinanceManager and reports the results
 * to the view. Pay info, close and status-query requests are added to the base presenter's
 * disposable set. The pay status request from payOrder is held alone in the disposable field, so
 * cancelRequest can stop just that one. payOrder cancels the previous status request before
 * starting a new one, and onDestroy cancels it too. Errors only hide progress, except in
 * queryPayStatus, which also tells the view, and in payOrder, which ignores them.
 */
package com.cytatix.operator.biz.order.pay.qrcode;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.OrderPayReq;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.remote.model.response.OrderScanPayResp;
import com.cytatix.operator.view.RxDisposableKt;

import javax.inject.Inject;

public final class QRCodePayPresenter extends BasePresenter<QRCodePayView> implements Presenter<QRCodePayView> {
    private final FinanceManager financeManager;

    /**
     * Holds only the latest payOrder request; the other methods use a local variable of the same
     * name.
     */
    private io.reactivex.disposables.Disposable disposable;

    @Inject
    public QRCodePayPresenter(FinanceManager financeManager) {
        this.financeManager = financeManager;
    }

    /**
     * Does nothing when no status request exists or the request has already ended.
     */
    public void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 关闭订单
     */
    public void closePayOrder(long orderId, String thirdOrderId, String tradeNo) {
        view.showError("");
        io.reactivex.disposables.Disposable disposable = financeManager.closePayOrder(orderId, thirdOrderId, tradeNo,
                new Callback<ApiVoidResp>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuccess(ApiVoidResp response) {
                        view.hideProgress();
                        view.onOrderClosed();
                    }
                });

        // Kept in the base presenter's set rather than the field, so cancelRequest leaves this
        // request running.
        RxDisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * 获取订单的扫码支付信息（二维码地址、支付金额等）
     */
    public void getOrderPayInfo(long orderId, String thirdOrderId) {
        view.showError("");
        io.reactivex.disposables.Disposable disposable =
                financeManager.getOrderMicroPay(orderId, thirdOrderId, new Callback<OrderScanPayResp>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuccess(OrderScanPayResp orderScanPayResp) {
                        view.hideProgress();
                        view.onScanPayLoaded(orderScanPayResp);
                    }
                });

        RxDisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * 查询订单的支付状态
     */
    public void queryPayStatus(OrderPayReq orderPayReq) {
        view.showError("");
        // Queries by order id and authCode; thirdOrderId on the request is not used here.
        io.reactivex.disposables.Disposable disposable = financeManager.getOrderScanPayInfo(orderPayReq.orderId, orderPayReq.authCode,
                new Callback<OrderPayStatusResp>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.onPayStatusError();
                    }

                    @Override
                    public void onSuccess(OrderPayStatusResp orderPayStatusResp) {
                        view.hideProgress();
                        view.onPayStatusChecked(orderPayStatusResp);
                    }
                });

        RxDisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * 取消上一次请求后重新获取第三方订单的支付状态
     */
    public void payOrder(OrderPayReq orderPayReq) {
        // Without this, a refresh would leave the old status request running beside the new one.
        cancelRequest();

        // Not added to the base set; only cancelRequest stops this request.
        disposable = financeManager.getPayOrderStatus(orderPayReq.orderId, orderPayReq.thirdOrderId,
                new Callback<OrderPayStatusResp>() {
                    @Override
                    public void onError(Throwable e) {
                        // do nothing
                    }

                    @Override
                    public void onSuccess(OrderPayStatusResp orderPayStatusResp) {
                        // Passes every status on; the view decides which statuses end the wait.
                        view.onPaySuccess(orderPayStatusResp);
                    }
                });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Ends the status request, which lives outside the base set.
        cancelRequest();
    }
}
