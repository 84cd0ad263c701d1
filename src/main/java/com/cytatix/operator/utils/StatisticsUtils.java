/*
 * Routes page views, activity lifecycle events, the distribution channel and web view binding
 * through one wrapper around the StatService analytics SDK. Consent switching and web view binding
 * catch and log any exception. Page and lifecycle calls let exceptions reach the caller. start and
 * the channel setup use the application instance from KpApp rather than a caller's context.
 */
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

    public static void disableStatService(Context context) {
        try {
            StatService.setAuthorizedState(context, false);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static void enableStatService(Context context) {
        try {
            // Called with the same flag form as disableStatService, and before StatService.start.
            StatService.setAuthorizedState(context, true);
            // The passed context serves only the authorization flag; the service is started on the
            // application instance.
            StatService.start(KpApp.getInstance());
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static void onPageStart(Context context, String pageName) {
        StatService.onPageStart(context, pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        StatService.onPageEnd(context, pageName);
    }


    public static void onResume(Activity activity) {
        StatService.onResume(activity);
    }

    public static void onPause(Activity activity) {
        StatService.onPause(activity);
    }

    public static void setAppChannel(String channel) {
        StatService.setAppChannel(KpApp.getInstance(), channel, true);
    }

    public static void bindWebView(Context context, WebView webView, WebChromeClient webChromeClient) {
        try {
            StatService.bindJSInterface(context, webView, webChromeClient);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

}
