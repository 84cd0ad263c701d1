/*
 * Static facade over the Mars xlog Log class. initLog loads the native library and installs an
 * Xlog implementation, and the log methods forward the tag, format and arguments to Log.e or
 * Log.i. Without storage permission no file appender is opened, so output goes at most to the
 * console.
 */
package com.cytatix.operator.log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.utils.ActivityUtil;
import com.cytatix.operator.utils.MediaFileUtil;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

public class Logger {
    public static void logError(String tag, String msg) {
        logErrorFormat(tag, msg, null);
    }

    public static void logErrorFormat(String tag, String msg, Object... args) {
        Log.e(tag, msg, args);
    }

    public static void flushLog() {
        Log.appenderFlush(true);
    }

    public static void logInfo(String tag, String msg) {
        logInfoFormat(tag, msg, null);
    }

    public static void logInfoFormat(String tag, String msg, Object... args) {
        Log.i(tag, msg, args);
    }

    public static void initLog(Context context) {
        // The native library has to be loaded before any Xlog call below.
        // On a machine without libmarsxlog the failed load is only logged and startup goes on, as
        // Xlog here needs no native code.
        try {
            System.loadLibrary("marsxlog");
        } catch (UnsatisfiedLinkError e) {
            android.util.Log.w("Logger", "marsxlog is not available: " + e.getMessage());
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            Xlog.setConsoleLogOpen(AppConfig.getInstance().isTestMode());
            Log.setLogImp(new Xlog());
            return;
        }
        // A process name such as "app:push" gives the prefix "applog_push"; a process without a
        // colon keeps "applog".
        String processName = ActivityUtil.getProcessName(context);
        String logDir = MediaFileUtil.getExternalStorageDir() + "/log";
        String namePrefix = "applog";
        if (processName.contains(":")) {
            namePrefix = namePrefix + "_" + processName.substring(processName.indexOf(":") + 1);
        }
        // Test mode writes from debug level up and echoes to the console; otherwise only info and
        // above go to files, with the console off.
        if (AppConfig.getInstance().isTestMode()) {
            Xlog.appenderOpen(Log.LEVEL_DEBUG, 0, "", logDir, namePrefix, "");
            Xlog.setConsoleLogOpen(true);
            Log.setLogImp(new Xlog());
            return;
        }
        Xlog.appenderOpen(Log.LEVEL_INFO, 0, "", logDir, namePrefix, "");
        Xlog.setConsoleLogOpen(false);
        Log.setLogImp(new Xlog());
    }

    public static void logThrowable(Throwable th) {
        // The exception message is used instead when the stack trace string is empty.
        String stackTraceString = android.util.Log.getStackTraceString(th);
        logErrorFormat("Logger", "onJAVAError %s", TextUtils.isEmpty(stackTraceString) ? th.getMessage() : stackTraceString);
    }
}
