/*
 * Shows a scan-to-pay QR code for one order and waits for the payment result. On start the
 * activity asks the presenter for the order's pay info. When it arrives, onScanPayLoaded shows the
 * amount, draws the QR code from codeUri and starts a status request through payOrder. A status of
 * 2 or 7 cancels that request and opens the pay result page with the stored amount. The back key
 * is ignored, so the screen is left through the back icon, which closes the pay order and, for
 * payFromType 1, reopens the order detail.
 */
package com.cytatix.operator.biz.order.pay.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.databinding.ActivityQrCodePayBinding;
import com.cytatix.operator.remote.model.request.OrderPayReq;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.remote.model.response.OrderScanPayResp;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.utils.SoundPlayer;
import com.branovo.operator.R;

import javax.inject.Inject;

/**
 * 二维码支付
 */
public final class QRCodePayActivity extends BaseMvpBindingActivity<ActivityQrCodePayBinding, QRCodePayPresenter>
        implements QRCodePayView {
    /**
     * The single shared launcher; its private constructor keeps this the only instance.
     */
    public static final Navigator navigator = new Navigator();

    private long orderId;
    /**
     * Null until the first pay info arrives. It is set in showQrCode and sent back with refresh
     * and close requests.
     */
    private String thirdOrderId;
    /**
     * The amount from the last loaded pay info. It is copied into the status response before that
     * response goes to the result page.
     */
    private double payAmount;
    /**
     * Defaults to 1 when the extra is missing; only the value 1 makes onOrderClosed open the order
     * detail.
     */
    private int payFromType;

    @Inject public QRCodePayPresenter qRCodePayPresenter;
    @Inject public CorporationManager corporationManager;

    @Override protected ActivityQrCodePayBinding createBinding() {
        return ActivityQrCodePayBinding.inflate(getLayoutInflater());
    }

    public final QRCodePayPresenter getPresenter() {
        return qRCodePayPresenter;
    }

    @Override protected QRCodePayPresenter createPresenter() {
        return qRCodePayPresenter;
    }

    @Override
    protected void initExtras() {
        // An absent order id reads as 0 and is still used for every request.
        orderId = getIntent().getLongExtra("order_id", 0L);
        payFromType = getIntent().getIntExtra("pay_from_type", 1);
    }

    @Override protected void initListeners() {
        // Closes the pay order with no trade number. Before the first pay info arrives,
        // thirdOrderId is still null here.
        binding.backIcon.setOnClickListener(v ->
                getPresenter().closePayOrder(orderId, thirdOrderId, null));

        // Reloads pay info, which redraws the code and restarts the status request through
        // showQrCode.
        binding.refreshIcon.setOnClickListener(v ->
                getPresenter().getOrderPayInfo(orderId, thirdOrderId));
    }

    @Override
    protected void setupStatusBar(ImmersionBar immersionBar, boolean isDarkColor, int color) {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.lepiRed)
                .supportActionBar(false);
        immersionBar.statusBarDarkFont(false, 0.0f);
    }

    @Override protected void initViews() {
        qRCodePayPresenter.getOrderPayInfo(orderId, thirdOrderId);
        // 开启了扫码语音播报时播放提示音
        if ((corporationManager.getStaffConfig().voiceBroadcast & 0x20) != 0) {
            SoundPlayer.getInstance().playSound("customers_scan_code");
        }
    }

    /**
     * Swallows the system back key, so the screen can only be left through the back icon or a
     * final pay status.
     */
    @Override public void onBackPressed() {
        // do nothing
    }

    @Override public void onPaySuccess(OrderPayStatusResp orderPayStatusResp) {
        // 指定支付状态时停止轮询并跳转到支付结果页
        if (orderPayStatusResp.payStatus == 2
                || orderPayStatusResp.payStatus == 7) {
            // The status request is stopped first so that no later status reaches this finishing
            // activity.
            qRCodePayPresenter.cancelRequest();
            // Overwrites the response amount with the one taken from the loaded pay info.
            orderPayStatusResp.payAmount = payAmount;
            PayStatusActivity.launcher.start(QRCodePayActivity.this, orderPayStatusResp, payFromType);
            finish();
        }
    }

    @Override public void onPayStatusChecked(OrderPayStatusResp orderPayStatusResp) {
        // do nothing
    }

    @Override public void onPayStatusError() {
        // do nothing
    }

    @Override public void onScanPayLoaded(OrderScanPayResp orderScanPayResp) {
        binding.priceText.setText(NumberFormatUtil.formatHalfUp(orderScanPayResp.payAmount, 2));
        binding.priceSymbolText.setVisibility(View.VISIBLE);
        payAmount = orderScanPayResp.payAmount;
        showQrCode(orderScanPayResp);
    }

    private void showQrCode(OrderScanPayResp orderScanPayResp) {
        Bitmap qrCode = QrCodeUtils.createQrCodeWithLogoScaled(orderScanPayResp.codeUri, 500, 0,
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pay_logo), 0.14444445f);
        binding.qrCodeIcon.setImageBitmap(qrCode);
        // thirdOrderId is stored before the request so that later refresh and close calls use the
        // id of the code now shown.
        OrderPayReq orderPayReq = new OrderPayReq();
        thirdOrderId = orderScanPayResp.thirdOrderId;
        orderPayReq.orderId = orderScanPayResp.orderId;
        orderPayReq.thirdOrderId = thirdOrderId;
        qRCodePayPresenter.payOrder(orderPayReq);
    }

    @Override public void onOrderClosed() {
        // Only payFromType 1 returns to the order detail; any other origin just finishes.
        if (payFromType == 1) {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
        finish();
    }

    public static final void start(Context context, long orderId, int payFromType) {
        navigator.launch(context, orderId, payFromType);
    }

    public static final class Navigator {
        private Navigator() {
        }

        /**
         * Launches QRCodePayActivity.
         *
         * @param orderId orderId.
         * @param payFromType pay from type.
         */
        public final void launch(Context context, long orderId, int payFromType) {
            // These extra keys must match the ones read in initExtras.
            Intent intent = new Intent(context, QRCodePayActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("pay_from_type", payFromType);
            context.startActivity(intent);
        }
    }
}
