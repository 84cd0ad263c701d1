package com.cytatix.operator.common.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import c.l.c.r;
import c.l.c.v.a.f_2;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.g_2;
import com.journeyapps.barcodescanner.h_2;
import com.journeyapps.barcodescanner.i_2;

import java.util.List;

/**
 * Adds an optional ResultCallback: once set, i() registers callbackListener instead of calling
 * super.i().
 */
public class ScanCaptureManager extends i_2 {

  public interface ResultCallback {

    void onScanResult(c.l.c.p result);
  }

  private g_2 callbackListener = new g_2() {

    @Override
    public void a(List<r> list) {}

    @Override
    public void b(h_2 result) {
      // The beep comes first. The callback is then posted to the activity's handler thread, not
      // the main thread.
      beepManager.d();
      handler.post(() -> postResult(result));
    }

    private void postResult(h_2 result) {
      resultCallback.onScanResult(result.d());
    }
  };

  private final DecoratedBarcodeView barcodeView;
  private final f_2 beepManager;
  private Handler handler;
  private ResultCallback resultCallback;

  ScanCaptureManager(Activity activity, Handler handler,
      DecoratedBarcodeView barcodeView) {
    super(activity, barcodeView);
    this.barcodeView = barcodeView;
    this.handler = handler;
    beepManager = new f_2(activity);
  }

  /**
   * callbackListener dereferences resultCallback, so it is registered only when one is set.
   */
  @Override
  public void i() {
    if (resultCallback == null) {
      super.i();
    } else {
      barcodeView.b(callbackListener);
    }
  }

  void setResultCallback(ResultCallback resultCallback) {
    this.resultCallback = resultCallback;
  }

  @Override
  public void m(Intent intent, Bundle bundle) {
    super.m(intent, bundle);
    // Only an explicit BEEP_ENABLED=false calls e(false); a missing extra keeps the default.
    if (intent != null && !intent.getBooleanExtra("BEEP_ENABLED", true)) {
      beepManager.e(false);
    }
  }


}
