package com.cytatix.operator.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.Vibrator;

/**
 * Small activity-level helpers: the current process name, hiding the soft keyboard before a
 * screen hands over to the next one, and the vibration that signals a rejected scan.
 */
public class ActivityUtil {

    /**
     * 扫码失败的振动时长(毫秒)
     */
    private static final long SCAN_ERROR_VIBRATE_MILLIS = 200;

    /**
     * Name of the process this code runs in, e.g. "com.branovo.operator" or
     * "com.branovo.operator:print"; the package name when the system reports none.
     */
    public static String getProcessName(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        } else {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        return name == null || name.isEmpty() ? context.getPackageName() : name;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Activity activity) {
        ViewUtils.hideKeyboard(activity);
    }

    public static void dismissKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void onScanFinished(Activity activity) {
        hideSoftInput(activity);
    }

    /**
     * Called before the activity finishes, so no keyboard is left over the next screen.
     */
    public static void prepareFinish(Activity activity) {
        hideSoftInput(activity);
    }

    /**
     * 扫码结果不符时振动提示
     */
    public static void notifyScanError(Activity activity) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(SCAN_ERROR_VIBRATE_MILLIS);
        }
    }
}
