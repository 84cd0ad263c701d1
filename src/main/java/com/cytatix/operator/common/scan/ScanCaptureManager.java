/*
 * Extends CaptureManager so a screen can take decoded barcodes itself. Once a ResultCallback is
 * set, each decode() arms the view for one result. That result beeps when it arrives and is then
 * handed to the callback on the given handler's thread, so the owner must call decode() again for
 * every further scan.
 */
package com.cytatix.operator.common.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import java.util.List;

/**
 * Adds an optional ResultCallback: once set, decode() registers callbackListener instead of calling
 * super.decode().
 */
public class ScanCaptureManager extends CaptureManager {

  public interface ResultCallback {

    void onScanResult(com.google.zxing.Result result);
  }

  private BarcodeCallback callbackListener = new BarcodeCallback() {

    @Override
    public void possibleResultPoints(List<ResultPoint> list) {}

    @Override
    public void barcodeResult(BarcodeResult result) {
      // The callback runs on this handler's thread, which is why QRCodeActivity.onScanResult moves
      // the text to the main thread with postHandleResult.
      beepManager.playBeepSoundAndVibrate();
      handler.post(() -> postResult(result));
    }

    private void postResult(BarcodeResult result) {
      resultCallback.onScanResult(result.getResult());
    }
  };

  private final DecoratedBarcodeView barcodeView;
  /**
   * This BeepManager is the one that initializeFromIntent configures from BEEP_ENABLED and the one
   * the callback path plays.
   */
  private final BeepManager beepManager;
  private Handler handler;
  private ResultCallback resultCallback;

  ScanCaptureManager(Activity activity, Handler handler,
      DecoratedBarcodeView barcodeView) {
    super(activity, barcodeView);
    this.barcodeView = barcodeView;
    this.handler = handler;
    beepManager = new BeepManager(activity);
  }

  @Override
  public void decode() {
    if (resultCallback == null) {
      super.decode();
    } else {
      // decodeSingle stops after one barcode instead of decoding continuously.
      barcodeView.decodeSingle(callbackListener);
    }
  }

  void setResultCallback(ResultCallback resultCallback) {
    this.resultCallback = resultCallback;
  }

  @Override
  public void initializeFromIntent(Intent intent, Bundle bundle) {
    super.initializeFromIntent(intent, bundle);
    // Only an explicit BEEP_ENABLED=false calls setBeepEnabled(false); a missing extra keeps the default.
    if (intent != null && !intent.getBooleanExtra("BEEP_ENABLED", true)) {
      beepManager.setBeepEnabled(false);
    }
  }


}
