package com.cytatix.operator.utils;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.baidu.mobstat.StatService;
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
            StatService.o(context, false);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static void enableStatService(Context context) {
        try {
            // Called with the same flag form as disableStatService, and before b0.g.
            StatService.o(context, true);
            StatService.g(KpApp.getInstance());
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static void onPageStart(Context context, String pageName) {
        StatService.j(context, pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        StatService.k(context, pageName);
    }


    public static void onResume(Activity activity) {
        StatService.l(activity);
    }

    public static void onPause(Activity activity) {
        StatService.n(activity);
    }

    public static void setAppChannel(String channel) {
        StatService.q(KpApp.getInstance(), channel);
    }

    public static void bindWebView(Context context, WebView webView, WebChromeClient webChromeClient) {
        try {
            StatService.r(context, webView, webChromeClient);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

}
