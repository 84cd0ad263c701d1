package com.cytatix.operator.biz.more.setting.portmanager;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.branovo.operator.R;

import javax.inject.Inject;

/**
 * Pays a service order that was created without WeChat on the phone: the order and its payment QR
 * code are shown, and the payment itself happens in the WeChat mini program that scans the code.
 * This screen only polls the server for the outcome (first the scan, then the payment) and never
 * marks anything paid. Extras: "order_id", and "from_type" when the order was made during login.
 */
public class PayOrderActivity extends BasePerfectActivity<PayOrderPresenter> {

    @Inject
    PayOrderPresenter presenter;

    private long orderId;
    private boolean fromType;
    private TextView tvCorpName;
    private TextView tvOrderNo;
    private TextView tvOrderProducts;
    private TextView tvOrderAmount;
    private TextView tvLeftTime;
    private TextView tvPayStatus;
    private ImageView ivQrCode;
    /**
     * Milliseconds left to pay, as the order detail reported them.
     */
    private long leftTime;
    private CountDownTimer countDownTimer;

    @Override
    protected PayOrderPresenter createPresenter() {
        return presenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
        orderId = getIntent().getLongExtra("order_id", 0L);
        fromType = getIntent().getBooleanExtra("from_type", false);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_pay_order);
        tvCorpName = findViewById(R.id.tv_corp_name);
        tvOrderNo = findViewById(R.id.tv_order_no);
        tvOrderProducts = findViewById(R.id.tv_order_products);
        tvOrderAmount = findViewById(R.id.tv_order_amount);
        tvLeftTime = findViewById(R.id.tv_left_time);
        tvPayStatus = findViewById(R.id.tv_pay_status);
        ivQrCode = findViewById(R.id.iv_qr_code);
        presenter.loadOrder(orderId);
    }

    /**
     * leftTime is the time left to pay in milliseconds. The first poll waits for the QR code to be
     * scanned, for at most that time.
     */
    public void showOrderInfo(ServiceOrder order, long leftTime, long serverTime) {
        this.leftTime = leftTime;
        tvCorpName.setText(order.corpName);
        tvOrderNo.setText(order.orderNo);
        StringBuilder products = new StringBuilder();
        if (order.products != null) {
            for (ServiceOrder.ProductsBean product : order.products) {
                if (products.length() > 0) {
                    products.append('\n');
                }
                products.append(product.productName).append(" x").append(product.quantity);
            }
        }
        tvOrderProducts.setText(products);
        tvOrderAmount.setText(LocaleUtils.getCurrencySymbol() + NumberFormatUtil.formatHalfUp(order.factAmount, 2));
        tvPayStatus.setText(R.string.renew_wait_pay);
        startCountDown(leftTime);
        presenter.pollPayResult(orderId, 1, leftSeconds(), fromType);
    }

    public void showQrCode(Bitmap bitmap) {
        ivQrCode.setImageBitmap(bitmap);
    }

    /**
     * The code was scanned; the second poll waits for the payment result over the time still left.
     */
    public void onRenewScanSuccess() {
        tvPayStatus.setText(R.string.paying);
        presenter.pollPayResult(orderId, 2, leftSeconds(), fromType);
    }

    /**
     * With finish set, confirming the dialog closes the screen.
     */
    public void showConfirmDialog(String message, boolean finish) {
        stopCountDown();
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(message);
        OneButtonDialog dialog = builder.build(this);
        dialog.setCancelable(false);
        if (finish) {
            dialog.setClickListener(v -> finish());
        }
        dialog.show();
    }

    private long leftSeconds() {
        return Math.max(0L, leftTime / 1000L);
    }

    private void startCountDown(long millis) {
        stopCountDown();
        countDownTimer = new CountDownTimer(Math.max(0L, millis), 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                leftTime = millisUntilFinished;
                long seconds = millisUntilFinished / 1000L;
                tvLeftTime.setText(getString(R.string.residue_format, String.format("%02d:%02d", seconds / 60L, seconds % 60L)));
            }

            @Override
            public void onFinish() {
                leftTime = 0L;
                tvLeftTime.setText(getString(R.string.residue_format, "00:00"));
            }
        };
        countDownTimer.start();
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void releaseResources() {
        stopCountDown();
        super.releaseResources();
    }
}
