/*
 * Measures the screen and system bars and places popups. screenWidth and screenHeight keep the
 * last values measured by getScreenWidth and getScreenHeight, and stay 0 until then. Sizes come
 * from two sources: the WindowManager default display, or the application resources'
 * DisplayMetrics. showPopupWindow hides the keyboard and sizes a popup to the space below its
 * anchor.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.log.Logger;

import java.lang.reflect.Method;

public class ScreenUtil {

  public static int screenWidth = 0;
  public static int screenHeight = 0;

  static {
    hasSmartBar();
  }

  /**
   * Gives 0 for a null context or a missing display, and still stores that 0 in screenWidth.
   */
  public static int getScreenWidth(Context context) {
    int displayWidth = 0;
    if (context != null) {
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      if (wm != null && wm.getDefaultDisplay() != null) {
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        displayWidth = point.x;
      }
    }
    screenWidth = displayWidth;
    Logger.logInfoFormat("ScreenUtil", "displayWidth %s",displayWidth);
    return displayWidth;
  }

  /**
   * getIdentifier returns 0 when the platform dimen is absent, in which case the height stays 0.
   */
  public static int getNavigationBarHeight(Context context) {
    int navigationBarHeight = 0;
    Resources resources = context.getResources();
    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
    if (resourceId > 0) {
      navigationBarHeight = resources.getDimensionPixelSize(resourceId);
    }
    return navigationBarHeight;
  }

  public static int getScreenHeight(Activity activity) {
    int displayHeight = 0;
    WindowManager windowManager = activity.getWindowManager();
    if (activity != null && windowManager != null && windowManager.getDefaultDisplay() != null) {
      Point point = new Point();
      windowManager.getDefaultDisplay().getSize(point);
      displayHeight = point.y;
    }
    screenHeight = displayHeight;
    Logger.logInfoFormat("ScreenUtil", "displayHeight %s",displayHeight);
    return displayHeight;
  }

  public static int getWindowWidth(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics outMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(outMetrics);
    return outMetrics.widthPixels;
  }

  public static int getStatusBarHeight() {
    int statusBarHeight = 0;
    int resourceId = AppConfig.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
    statusBarHeight = AppConfig.getInstance().getResources().getDimensionPixelSize(resourceId);
    return statusBarHeight;
  }

  public static int getWindowHeight(Context context) {
    return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
  }

  /**
   * Width over height from application metrics, e.g. 1080 / 2340 is about 0.46 in portrait.
   */
  public static float getScreenRatio(Context context) {
    return getAppContextWidth(context) * 1.0f / getWindowHeight(context);
  }

  public static int getAppContextWidth(Context context) {
    return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * True when Build exposes a public method named hasSmartBar; any reflection exception gives
   * false.
   */
  private static boolean hasSmartBar() {
    try {
      Method method = Build.class.getMethod("hasSmartBar");
      return method != null;
    } catch (Exception e) {
      return false;
    }
  }

  public static void showPopupWindow(Activity context, View v, PopupWindow popupWindow) {
    try {
      ViewUtils.hideKeyboard(context);

      // Before Android N a plain drop-down is used; from N on, the position is computed by hand.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        popupWindow.showAsDropDown(v);
      } else {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Example: a decor height of 2340 minus a 126 navigation bar gives 2214. With an anchor
        // top at 300 and a height of 100, the popup is 1814 tall at y 400; a notch without a
        // navigation bar subtracts 50 instead.
        int popHeight = context.getWindow().getDecorView().getHeight();
        if (ImmersionBar.hasNavigationBar(context)) {
          popHeight = popHeight - ImmersionBar.getNavigationBarHeight(context);
        }else if (ImmersionBar.hasNotchScreen(context)){
          popHeight = popHeight - 50;
        }
        // The height is set only from API 25; on API 24 the popup keeps its own height but still
        // opens below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
          popupWindow.setHeight(popHeight - location[1] - v.getHeight());
        }
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1] + v.getHeight());
      }
    } catch (Exception e) {
      Logger.logThrowable(e);
    }
  }
}
