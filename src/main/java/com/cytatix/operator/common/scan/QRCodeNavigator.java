/*
 * Starts the scanner screens through IntentIntegrator once the camera permission is granted. Each
 * public launcher builds an integrator and adds its own extras. It then passes a target activity
 * and a qrcode_type to startWithCameraPermission, which applies the shared scan settings and
 * starts the scan only on grant. The pay, express and offline screens get type 0, and
 * launchDefault uses 1.
 */
package com.cytatix.operator.common.scan;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.integration.android.IntentIntegrator;

import com.cytatix.operator.base.BaseActivity;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.branovo.operator.R;

public class QRCodeNavigator {

  /**
   * Extra key under which QRCodeActivity returns decoded gallery text. It is a non-final static,
   * so every reader shares whatever value it currently holds.
   */
  public static String resultKey = "recodeResult";

  public static void launchPay(FragmentActivity context, long orderId, int fromType) {
    IntentIntegrator resultParser = new IntentIntegrator(context);
    resultParser.addExtra("order_id", orderId);
    resultParser.addExtra("pay_from_type", fromType);
    startWithCameraPermission(context, PayQRCodeActivity.class, 0, resultParser);
  }

  public static void launchExpress(FragmentActivity context, boolean fromType) {
    IntentIntegrator resultParser = new IntentIntegrator(context);
    resultParser.addExtra("from_type", fromType);
    startWithCameraPermission(context, ExpressQRCodeActivity.class, 0, resultParser);
  }

  public static void launchOffline(FragmentActivity context) {
    IntentIntegrator resultParser = new IntentIntegrator(context);
    startWithCameraPermission(context, OfflineQRCodeActivity.class, 0, resultParser);
  }

  public static void launchDefault(FragmentActivity context) {
    launchWithType(context, 1);
  }

  public static void launchWithType(FragmentActivity context, int qrcodeType) {
    IntentIntegrator resultParser = new IntentIntegrator(context);
    startWithCameraPermission(context, QRCodeActivity.class, qrcodeType, resultParser);
  }

  /**
   * Like launchWithType, but the launcher comes from IntentIntegrator.forSupportFragment(fragment)
   * and the fragment's activity asks for the permission.
   */
  public static void launchForResult(Fragment context, int qrcodeType) {
    // Starting through the fragment routes the scan result back to the fragment rather than to its
    // activity.
    IntentIntegrator resultParser = IntentIntegrator.forSupportFragment(context);
    startWithCameraPermission(context.getActivity(), QRCodeActivity.class, qrcodeType, resultParser);
  }

  private static void startWithCameraPermission(FragmentActivity context, final Class targetClass, final int qrcodeType,
      final IntentIntegrator resultParser) {
    PermissionDialogHelper permissionDialogHelper = new PermissionDialogHelper() {
      @Override
      public void onGranted() {
        // All settings are applied inside onGranted, so nothing is configured or launched when the
        // permission is refused.
        resultParser.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        resultParser.setBeepEnabled(true);
        resultParser.setOrientationLocked(false);
        resultParser.setBarcodeImageEnabled(true);
        resultParser.setPrompt("");

        resultParser.setCaptureActivity(targetClass);
        // QRCodeActivity.initData reads this extra and uses 1 when it is absent.
        resultParser.addExtra("qrcode_type", qrcodeType);

        resultParser.initiateScan();
      }

      @Override
      public void onDenied() {

      }
    };
    // For a BaseActivity the permission request is passed to addDisposable, so it is tracked with
    // the activity; other activities just make the request.
    if (context instanceof BaseActivity) {
      ((BaseActivity) context)
          .addDisposable(permissionDialogHelper
          .requestAppSettingsPermission(context, R.string.msg_permission_camera, Manifest.permission.CAMERA));
    } else {
      permissionDialogHelper
          .requestAppSettingsPermission(context, R.string.msg_permission_camera, Manifest.permission.CAMERA);
    }
  }
}
