/*
 * Runs a barcode scanning screen that returns the decoded text to its caller. initPage builds the
 * layout, picks the hint from the from_type extra, starts a named background thread and hands a
 * handler on that thread to ScanCaptureManager. The manager is then driven through onResume,
 * onPause, onSaveInstanceState and releaseResources. A scan result is posted through
 * EventDispatcher and ends the activity with result code 102030. The buttons close the screen,
 * open the gallery or toggle the torch.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.data.BackgroundThreads;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.utils.ScreenUtil;
import com.branovo.operator.R;

public class ExpressQRCodeActivity extends BaseBizActivity implements ScanCaptureManager.ResultCallback {

  @BindView(R.id.viewfinder_view) DecoratedBarcodeView barcodeScannerView;
  @BindView(R.id.tv_torch) TextView tvTorch;
  @BindView(R.id.rl_top) RelativeLayout rlTop;
  @BindView(R.id.tv_hint) TextView tvHint;

  private ScanCaptureManager captureManager;
  private Handler backgroundHandler;
  private HandlerThread scanThread;
  /**
   * 快递模式
   */
  private boolean isExpressMode = true;
  /**
   * True while the torch is off; the torch button's label names what the next tap does.
   */
  private boolean torchOff = true;

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    setContentViewWithBar(R.layout.activity_express_scan, false);
    updateStatusBar(false, R.color.transparent, 0f);

    //设置 状态栏下面的问题
    int statusBarHeight = ScreenUtil.getStatusBarHeight();
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
    params.setMargins(0, statusBarHeight, 0, 0);

    // Defaults to express mode when the extra is absent; here the flag only chooses the hint text.
    isExpressMode = getIntent().getBooleanExtra("from_type", true);
    tvHint.setText(isExpressMode ? R.string.plz_scan_express_bar_code : R.string.please_scan_cloud_print_device_code);

    scanThread = BackgroundThreads.getInstance().startThread(this.getClass().getSimpleName());
    backgroundHandler = new Handler(scanThread.getLooper());
    // The capture manager needs the handler, so the thread must be started first. releaseResources
    // quits that thread only after the manager is destroyed.
    captureManager = new ScanCaptureManager(this, backgroundHandler, barcodeScannerView);
    captureManager.initializeFromIntent(getIntent(), null);
    captureManager.setResultCallback(this);
  }

  @Override
  public void releaseResources() {
    if (captureManager != null) {
      captureManager.onDestroy();
    }
    if (scanThread != null) {
      scanThread.quit();
    }
    super.releaseResources();
  }

  @Override
  public void onScanResult(com.google.zxing.Result result) {
    // A null result only shows a toast, and the scanning screen stays open.
    if (result != null) {
      parseResultAsync(result.toString());
    } else {
      showToastRes(R.string.parse_failure);
    }
  }

  private void parseResultAsync(String resultStr) {
    // result.toString() yields the decoded text. Finishing runs from a posted task rather than
    // inside the scan callback.
    EventDispatcher.getInstance().postMain(() -> finishWithResult(resultStr));
  }

  private void finishWithResult(String resultStr) {
    // Empty text shows the same failure toast as a null result instead of returning anything.
    if (!TextUtils.isEmpty(resultStr)) {
      Intent intent = new Intent();
      intent.putExtra(QRCodeNavigator.resultKey, resultStr);
      // Callers must check for result code 102030 and read the text under
      // QRCodeNavigator.resultKey.
      setResult(102030, intent);
      finish();
    } else {
      showToastRes(R.string.parse_failure);
    }
  }

  @OnClick({R.id.tv_torch, R.id.btn_back, R.id.tv_gallery, R.id.iv_icon, R.id.tv_input}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
      case R.id.iv_icon:
      case R.id.tv_input:
        finish();
        break;
      case R.id.tv_gallery:
        // 从图库读取二维码图片
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The picked image comes back through onActivityResult with request code 49374.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_qrcode_image)), 49374);
        break;
      case R.id.tv_torch:
        // The label names the next action. After the first tap the torch is on, so the button then
        // reads as turning it off.
        torchOff = !torchOff;
        if (torchOff) {
          barcodeScannerView.setTorchOff();
        } else {
          barcodeScannerView.setTorchOn();
        }
        tvTorch.setText(torchOff ? R.string.btn_torch_on : R.string.btn_torch_off);
        break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The scanner view gets the first chance at key presses, and keys it does not handle fall
    // through to the activity.
    return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    super.onPause();
    captureManager.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A decode is requested before the capture manager resumes.
    captureManager.decode();
    captureManager.onResume();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    captureManager.onSaveInstanceState(outState);
  }
}
