/*
 * Shows centered toasts from the application context and keeps at most one toast from this class
 * on screen by cancelling the previous one. Every show goes through showToastInternal, which skips
 * empty text and any request made while ActivityStackManager reports the app in background. On
 * Android 7.1 each toast's internal handler is replaced through reflection with SafeToastHandler,
 * which logs exceptions thrown while dispatching its messages instead of letting them propagate.
 */
package com.cytatix.operator.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.log.Logger;

import java.lang.reflect.Field;

public class ToastUtils {
    /**
     * The last toast shown, kept so the next call can cancel it before showing a new one.
     */
    private static Toast currentToast;

    public static void showShortToastRes(int stringId) {
        showToastInternal(AppConfig.getInstance().getContext(),
                AppConfig.getInstance().getContext().getString(stringId),
                Toast.LENGTH_SHORT);
    }

    public static void showFormattedToastRes(@StringRes int stringId, Object... args) {
        showToastInternal(AppConfig.getInstance().getContext(),
                AppConfig.getInstance().getContext().getString(stringId, args),
                Toast.LENGTH_SHORT);
    }

    @SuppressLint("ShowToast")
    public static void showToastInternal(Context context, String text, int duration) {
        // Requests made in background are dropped, not queued.
        if (context == null || TextUtils.isEmpty(text) || !ActivityStackManager.getInstance().isForeground()) return;
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = Toast.makeText(context, text, duration);
        } else {
            currentToast = Toast.makeText(context, text, duration);
        }
        hookToastHandler(currentToast);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.show();
    }

    public static void showShortToastText(String text) {
        showToastInternal(AppConfig.getInstance().getContext(), text, Toast.LENGTH_SHORT);
    }

    public static void showLongToastRes(int stringId) {
        showToastInternal(AppConfig.getInstance().getContext(),
                AppConfig.getInstance().getContext().getString(stringId),
                Toast.LENGTH_LONG);
    }

    public static void showLongToastText(String text) {
        showToastInternal(AppConfig.getInstance().getContext(), text, Toast.LENGTH_LONG);
    }

    /**
     * dispatchMessage wraps the normal dispatch in a try, and handleMessage forwards to the
     * toast's original handler, so messages keep their original handling. Built with the
     * no-argument Handler constructor, it binds to the Looper of the thread that shows the toast.
     */
    public static class SafeToastHandler extends Handler {
        private Handler delegate;

        SafeToastHandler(Handler delegate) {
            this.delegate = delegate;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            delegate.handleMessage(msg);
        }
    }

    /**
     * Looked up once in the static block, only on Android 7.1; elsewhere they stay null and are
     * never read.
     */
    private static Field tnField;
    private static Field handlerField;

    /**
     * Android 7.1 上替换 Toast 内部的 Handler，捕获分发消息时抛出的异常
     */
    static {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
    }

    /**
     * Any reflection failure, including fields that couldn't be found, is logged and the toast is
     * still shown with its original handler.
     */
    private static void hookToastHandler(Toast toast) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Object tn = tnField.get(toast);
                Handler handler = (Handler) handlerField.get(tn);
                handlerField.set(tn, new SafeToastHandler(handler));
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
    }
}
