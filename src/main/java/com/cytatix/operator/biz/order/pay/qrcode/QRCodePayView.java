/*
 * Callbacks through which QRCodePayPresenter reports pay info, pay status and order closing to the
 * screen. QRCodePayActivity implements them and acts only on onPaySuccess, onScanPayLoaded and
 * onOrderClosed.
 */
package com.cytatix.operator.biz.order.pay.qrcode;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.remote.model.response.OrderScanPayResp;

public interface QRCodePayView extends BaseView {
    // 轮询到的支付状态
    void onPaySuccess(OrderPayStatusResp orderPayStatusResp);

    // 查看支付状态
    void onPayStatusChecked(OrderPayStatusResp orderPayStatusResp);

    // 查看支付状态出错
    void onPayStatusError();

    // 扫码支付订单加载完成
    void onScanPayLoaded(OrderScanPayResp orderScanPayResp);

    // 订单被关闭
    void onOrderClosed();
}
