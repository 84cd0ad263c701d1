package com.cytatix.operator.common.scan;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import c.l.c.y.a.a;

import com.cytatix.operator.base.BaseActivity;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.branovo.operator.R;

public class QRCodeNavigator {

  /**
   * Extra key under which QRCodeActivity returns decoded text with result code 102030.
   */
  public static String resultKey = "recodeResult";

  /**
   * Pay, express and offline screens are launched with qrcode_type 0.
   */
  public static void launchPay(FragmentActivity context, long orderId, int fromType) {
    a resultParser = new a(context);
    resultParser.a("order_id", orderId);
    resultParser.a("pay_from_type", fromType);
    startWithCameraPermission(context, PayQRCodeActivity.class, 0, resultParser);
  }

  public static void launchExpress(FragmentActivity context, boolean fromType) {
    a resultParser = new a(context);
    resultParser.a("from_type", fromType);
    startWithCameraPermission(context, ExpressQRCodeActivity.class, 0, resultParser);
  }

  public static void launchOffline(FragmentActivity context) {
    a resultParser = new a(context);
    startWithCameraPermission(context, OfflineQRCodeActivity.class, 0, resultParser);
  }

  public static void launchDefault(FragmentActivity context) {
    launchWithType(context, 1);
  }

  /**
   * qrcodeType is read back in QRCodeActivity.initData, where 1 is also the default.
   */
  public static void launchWithType(FragmentActivity context, int qrcodeType) {
    a resultParser = new a(context);
    startWithCameraPermission(context, QRCodeActivity.class, qrcodeType, resultParser);
  }

  /**
   * Like launchWithType, but the launcher comes from a.d(fragment) and the fragment's activity
   * asks for the permission.
   */
  public static void launchForResult(Fragment context, int qrcodeType) {
    a resultParser = a.d(context);
    startWithCameraPermission(context.getActivity(), QRCodeActivity.class, qrcodeType, resultParser);
  }

  /**
   * The screen starts only after camera permission is granted; denial does nothing. Inside a
   * BaseActivity the request is added to its disposables.
   */
  private static void startWithCameraPermission(FragmentActivity context, final Class targetClass, final int qrcodeType,
      final a resultParser) {
    PermissionDialogHelper permissionDialogHelper = new PermissionDialogHelper() {
      @Override
      public void onGranted() {
        resultParser.n(((a) null).j);
        resultParser.l(true);
        resultParser.o(false);
        resultParser.k(true);
        resultParser.p("");

        resultParser.m(targetClass);
        // Every target screen receives qrcode_type, including those launched with 0.
        resultParser.a("qrcode_type", qrcodeType);

        resultParser.g();
      }

      @Override
      public void onDenied() {

      }
    };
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
