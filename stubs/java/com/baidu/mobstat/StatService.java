/*
 * Stand-in for Baidu Mobile Statistics (not served; an analytics service that no machine here
 * reaches): takes the app's page and lifecycle events and sends nothing anywhere. Nothing in the
 * app reads anything back.
 */
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class StatService {

    /** Whether the user allowed statistics; nothing is collected either way here. */
    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void start(Context context) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setAppChannel(Context context, String appChannel, boolean saveChannelWithCode) {
    }

    /** The statistics script of a web page; the page is left as it is. */
    public static void bindJSInterface(Context context, WebView webView, WebChromeClient webChromeClient) {
    }
}
