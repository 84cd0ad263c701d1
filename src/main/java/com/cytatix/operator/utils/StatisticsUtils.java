package com.cytatix.operator.utils;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.baidu.mobstat.b0;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.log.Logger;

public class StatisticsUtils {

    public static void reserveHook(String key) {
    }

    /**
     * Failures are only logged. The page and lifecycle methods below do not catch, so their
     * exceptions reach the caller.
     */
    public static void disableStatService(Context context) {
        try {
            b0.o(context, false);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static void enableStatService(Context context) {
        try {
            // Called with the same flag form as disableStatService, and before b0.g.
            b0.o(context, true);
            b0.g(KpApp.getInstance());
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static void onPageStart(Context context, String pageName) {
        b0.j(context, pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        b0.k(context, pageName);
    }


    public static void onResume(Activity activity) {
        b0.l(activity);
    }

    public static void onPause(Activity activity) {
        b0.n(activity);
    }

    public static void setAppChannel(String channel) {
        b0.q(KpApp.getInstance(), channel);
    }

    public static void bindWebView(Context context, WebView webView, WebChromeClient webChromeClient) {
        try {
            b0.r(context, webView, webChromeClient);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

}
