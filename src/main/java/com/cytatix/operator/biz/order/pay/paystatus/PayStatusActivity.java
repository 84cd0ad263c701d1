package com.cytatix.operator.biz.order.pay.paystatus;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayView;
import com.cytatix.operator.remote.model.request.OrderPayReq;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.remote.model.response.OrderScanPayResp;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import javax.inject.Inject;

/**
 * 支付结果: shows the state of a scan payment and follows it until it ends. A payment code scanned
 * from the customer (authCode) is submitted here first; a QR payment arrives with the status its
 * page last polled. While the payment is still running (status 2) the status is polled again.
 */
public class PayStatusActivity extends BasePerfectActivity<QRCodePayPresenter> implements QRCodePayView {
    /**
     * Shared launcher instance, as QRCodePayActivity has its navigator.
     */
    public static final Launcher launcher = new Launcher();

    @Inject
    QRCodePayPresenter qRCodePayPresenter;

    private ImageView ivStatus;
    private TextView tvStatus;
    private TextView tvAmount;

    private long orderId;
    private String authCode;
    private String thirdOrderId;
    private double payAmount;
    private int payStatus;
    /**
     * 1 when the payment started from checkout (the order detail opens when this page is left), 2
     * from the order receipt page.
     */
    private int payFromType;

    public static void startPayStatus(Context context, OrderPayStatusResp resp, int payFromType) {
        launcher.start(context, resp, payFromType);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected QRCodePayPresenter createPresenter() {
        return qRCodePayPresenter;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        orderId = intent.getLongExtra("order_id", 0L);
        authCode = intent.getStringExtra("auth_code");
        thirdOrderId = intent.getStringExtra("third_order_id");
        payAmount = intent.getDoubleExtra("pay_amount", 0.0);
        payStatus = intent.getIntExtra("pay_status", OrderPayStatusResp.PayStatus.DURING_THE_PAYMENT);
        payFromType = intent.getIntExtra("pay_from_type", 1);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_pay_status);
        ivStatus = findViewById(R.id.iv_status);
        tvStatus = findViewById(R.id.tv_status);
        tvAmount = findViewById(R.id.tv_amount);
        findViewById(R.id.iv_back).setOnClickListener(v -> leave());
        findViewById(R.id.tv_complete).setOnClickListener(v -> leave());

        if (authCode != null) {
            // The scanned code is submitted first; its answer arrives in onPayStatusChecked.
            showStatus(OrderPayStatusResp.PayStatus.DURING_THE_PAYMENT);
            OrderPayReq orderPayReq = new OrderPayReq();
            orderPayReq.orderId = orderId;
            orderPayReq.authCode = authCode;
            presenter.queryPayStatus(orderPayReq);
        } else {
            onStatus(payStatus);
        }
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    /**
     * A payment that is still running is polled until it ends; any other status is final.
     */
    private void onStatus(int status) {
        showStatus(status);
        if (status == OrderPayStatusResp.PayStatus.DURING_THE_PAYMENT) {
            OrderPayReq orderPayReq = new OrderPayReq();
            orderPayReq.orderId = orderId;
            orderPayReq.thirdOrderId = thirdOrderId;
            presenter.payOrder(orderPayReq);
        } else {
            presenter.cancelRequest();
        }
    }

    private void showStatus(int status) {
        payStatus = status;
        tvAmount.setText(LocaleUtils.getCurrencySymbol() + NumberFormatUtil.formatHalfUp(payAmount, 2));
        if (status == OrderPayStatusResp.PayStatus.SUCCEED) {
            ivStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.pay_success);
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.kpGreen));
        } else if (status == OrderPayStatusResp.PayStatus.DURING_THE_PAYMENT) {
            ivStatus.setVisibility(View.INVISIBLE);
            tvStatus.setText(R.string.paying);
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.kpOrange));
        } else {
            ivStatus.setVisibility(View.INVISIBLE);
            tvStatus.setText(R.string.pay_failure);
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.kpRed));
        }
    }

    /**
     * From checkout the order detail opens, as it does when the QR page is closed.
     */
    private void leave() {
        if (payFromType == 1) {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onPaySuccess(OrderPayStatusResp orderPayStatusResp) {
        // Every polled status arrives here; only a changed one updates the page.
        if (orderPayStatusResp.payStatus != payStatus) {
            onStatus(orderPayStatusResp.payStatus);
        }
    }

    @Override
    public void onPayStatusChecked(OrderPayStatusResp orderPayStatusResp) {
        payAmount = orderPayStatusResp.payAmount;
        thirdOrderId = orderPayStatusResp.thirdOrderId;
        onStatus(orderPayStatusResp.payStatus);
    }

    @Override
    public void onPayStatusError() {
        showStatus(OrderPayStatusResp.PayStatus.ERROR);
    }

    @Override
    public void onScanPayLoaded(OrderScanPayResp orderScanPayResp) {
        // no pay code is loaded here
    }

    @Override
    public void onOrderClosed() {
        finish();
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * The status travels as single extras, since OrderPayStatusResp is not serializable.
         */
        public void start(Context context, OrderPayStatusResp resp, int payFromType) {
            Intent intent = new Intent(context, PayStatusActivity.class);
            intent.putExtra("order_id", resp.orderId);
            intent.putExtra("auth_code", resp.authCode);
            intent.putExtra("third_order_id", resp.thirdOrderId);
            intent.putExtra("pay_amount", resp.payAmount);
            intent.putExtra("pay_status", resp.payStatus);
            intent.putExtra("pay_from_type", payFromType);
            context.startActivity(intent);
        }
    }
}
