/*
 * Scans a customer's payment code for an existing order and hands it to the payment status screen.
 * The order id and payment source come from the launching intent. ScanCaptureManager decodes
 * camera frames on a dedicated background thread and reports each one through onScanResult. Only
 * the first non-null result is used: onCodeScanned latches resultHandled and moves to the main
 * thread, where submitAuthCode starts PayStatusActivity and finishes this screen. The system back
 * key does nothing; the on-screen back button closes the pay order before leaving.
 */
package com.cytatix.operator.common.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.data.BackgroundThreads;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SoundPlayer;
import com.branovo.operator.R;

public class PayQRCodeActivity extends BaseBizActivity implements ScanCaptureManager.ResultCallback {
    @BindView(R.id.viewfinder_view)
    DecoratedBarcodeView barcodeScannerView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.cl_tip)
    ConstraintLayout clTip;

    private ScanCaptureManager captureController;

    private Handler scanHandler;
    private HandlerThread scanThread;

    /**
     * Read from "order_id", 0 when absent; sent with the scanned code and with the close request.
     */
    private long orderId;
    /**
     * Defaults to 1 when the extra is missing; the value 1 also makes the back button open the
     * order detail.
     */
    private int payFromType;    //支付来源

    /**
     * 扫码结果时候被正常处理，防止扫码结果的回调不止被调用一次
     */
    private volatile boolean resultHandled = false;

    /**
     * 该页面不处理返回键
     */
    @Override
    public void onBackPressed() {

    }

    private void onCodeScanned(final String code) {
        // The flag is set only here and never cleared in this class, so at most one code is
        // submitted per screen.
        if (resultHandled) {
            return;
        }
        resultHandled = true;
        EventDispatcher.getInstance().postMain(() -> {
            submitAuthCode(code);
        });
    }

    private void close() {
        // The close request is sent with null callbacks, so its outcome isn't observed and the
        // screen continues either way.
        KpApp.getAppComponent().getDataManager().getFinanceManager().closePayOrder(orderId, null, null, null);
    }

    private void submitAuthCode(String authCode) {
        if (!TextUtils.isEmpty(authCode)) {
            // The response object carries only orderId and authCode into PayStatusActivity.
            OrderPayStatusResp resp = new OrderPayStatusResp();
            resp.orderId = orderId;
            resp.authCode = authCode;
            PayStatusActivity.startPayStatus(this, resp, payFromType);
            finish();
        } else {
            showToastRes(R.string.parse_failure);
        }
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentViewWithBar(R.layout.activity_pay_qr_code_scan, false);
        updateStatusBar(false, R.color.transparent, 0f);
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        int voiceBroadcast = KpApp.getAppComponent().getDataManager().getCorporationManager().getStaffConfig().voiceBroadcast;
        // 开启了付款码语音提示时播放提示音
        if ((voiceBroadcast & 0x20) != 0) {
            SoundPlayer.getInstance().playSound("show_payment_code");
        }

        boolean isPosDevice = DeviceModelUtils.DeviceChecker.isPosDevice();

        if (!isPosDevice) { //如果不是pos机不显示底部提示
            clTip.setVisibility(View.GONE);
        }
        orderId = getIntent().getLongExtra("order_id", 0);
        payFromType = getIntent().getIntExtra("pay_from_type", 1);

        ((RelativeLayout.LayoutParams) rlTop.getLayoutParams()).setMargins(0, statusBarHeight, 0, 0);

        // The background thread and handler must exist before the capture manager that decodes on
        // them is built.
        scanThread = BackgroundThreads.getInstance().startThread(this.getClass().getSimpleName());
        scanHandler = new Handler(scanThread.getLooper());
        captureController = new ScanCaptureManager(this, scanHandler, barcodeScannerView);
        captureController.initializeFromIntent(getIntent(), null);
        captureController.setResultCallback(this);
    }

    @Override
    public void releaseResources() {
        if (captureController != null) {
            captureController.onDestroy();
        }
        if (scanThread != null) {
            scanThread.quit();
        }
        super.releaseResources();
    }

    @Override
    public void onScanResult(Result result) {
        if (result != null) {
            onCodeScanned(result.toString());
        } else {
            showToastRes(R.string.parse_failure);
        }
    }

    @OnClick({R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                close();
                // Only payment source 1 reopens the order detail; any other value just finishes.
                if (payFromType == 1) {
                    Intent intent = new Intent(activity, OrderDetailActivity.class);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; default handling runs only if it isn't consumed.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        captureController.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        captureController.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms decoding before resuming the camera.
        captureController.decode();
        captureController.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureController.onSaveInstanceState(outState);
    }
}
