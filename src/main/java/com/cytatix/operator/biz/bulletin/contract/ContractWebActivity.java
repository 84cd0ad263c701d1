/*
 * Shows one contract as a web page and relays the page's actions back through a JavaScript bridge
 * named "contract". The id arrives as the "order_id" long extra, and 0 ends the screen with an
 * error toast. The page can report a status change, which returns RESULT_OK, or ask to return to
 * the list. It can also ask to save the contract as an image: the WebView is resized to the page
 * height plus 60 px, and after the next layout pass and 200 ms more it is captured, saved and set
 * back to MATCH_PARENT. tel: links open the dialer instead of loading.
 */
package com.cytatix.operator.biz.bulletin.contract;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

/**
 * 合同H5
 */
public class ContractWebActivity extends BaseBizActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Placed before setContentView because it only takes effect before any WebView is
            // created; it lets saveContractImage draw the whole page, not just the visible part.
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_contract_web);

        // 0 is both the default for a missing extra and the rejected value, so a missing id and an
        // id of 0 are treated alike.
        long id = getIntent().getLongExtra("order_id", 0);
        if (id == 0) {
            showToastRes(R.string.data_error);
            finish();
            return;
        }

        // Bridge methods marked @JavascriptInterface become callable from page script as
        // contract.onStatusChanged() and so on, and they run on a WebView thread, not the main
        // thread.
        webView.addJavascriptInterface(new ContractJsBridge(), "contract");
        webView.setWebViewClient(new ContractWebViewClient());
        WebView.setWebContentsDebuggingEnabled(false);
        configureWebSettings(webView.getSettings());
        webView.loadUrl(getContractUrl(id));
        StatisticsUtils.bindWebView(this, webView, null);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings(WebSettings settings) {
        settings.setUserAgentString(settings.getUserAgentString() + String.format("kp7_operator_android"));
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        // 7.0以下设置定位数据库路径
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            settings.setGeolocationDatabasePath(getDir("database", MODE_PRIVATE).getPath());
        }
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);
        settings.setLoadWithOverviewMode(true);
        settings.setNeedInitialFocus(false);
        settings.setSupportMultipleWindows(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below Lollipop cookies go through CookieSyncManager: syncing runs between onResume and
        // onPause, and onPageFinished forces one sync.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().startSync();
        }
    }

    /**
     * The detail route sits in the URL fragment after the base URL for "agent.", followed by
     * whatever getContractDetailUrl returns for the id.
     */
    private String getContractUrl(long id) {
        String server = KpApp.getAppComponent().getApiManager().getBaseUrl("agent.");
        String url = "#/niche/elecContractDetail";
        url += KpApp.getAppComponent().getApiManager().getContractDetailUrl(id);
        return server + url;
    }

    private void postResizeWebView(final int height) {
        // Bridge calls arrive off the main thread, so the layout change is posted to the main
        // thread.
        EventDispatcher.getInstance().postMain(() -> resizeWebView(height));
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel; for example 7 dp at density 1.5 is
     * 10.5, plus 0.5 gives 11.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void postSaveImage() {
        // The 200 ms delay follows the layout pass that applied the new height, giving the WebView
        // time to draw before capture; the task goes to addDisposable.
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> saveContractImage(), 200L));
    }

    private void saveContractImage() {
        // Captures the view at its current height, which resizeWebView set to the page height.
        Bitmap iv = BitmapUtils.captureViewDefault(webView);
        // 保存图片
        boolean success = false;
        try {
            MediaFileUtil.saveBitmap(this, iv);
            success = true;
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        // webView is null once bindings are cleared, so the height restore and the toast only
        // happen while the view is still bound.
        if (webView != null) {
            // 恢复webview高度
            hideProgress();
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            webView.setLayoutParams(layoutParams);
            showToastRes(success ? R.string.save_image_succeed : R.string.save_image_failed);
        }
    }

    private class ContractWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links go to the dialer; true stops the WebView from loading them, even when no
            // dialer exists and a toast is shown instead. Every other URL returns false and loads
            // in this WebView.
            if (url.startsWith("tel:")) {
                try {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse(url));
                    dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialIntent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShortToastRes(R.string.current_not_dial);
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            }
        }
    }

    private class ContractJsBridge {
        @JavascriptInterface
        public void onStatusChanged() {
            // RESULT_OK makes ContractListActivity reload its list from the top.
            setResult(RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public void onSaveContractPicture(int imageHeight) {
            // imageHeight comes from the page in dp, and the 60 is added in px; for example 1000
            // dp at density 2 gives 2000 px, plus 60 is 2060.
            int height = dpToPx(ContractWebActivity.this, imageHeight) + 60;
            postResizeWebView(height);
        }

        @JavascriptInterface
        public void onReturnList() {
            // Closes without setting a result, so the list is not reloaded.
            finish();
        }
    }

    /**
     * The one-shot layout listener is added before setLayoutParams so it catches the layout pass
     * that applies the new height. It removes itself first, so later layouts do not save the image
     * again.
     */
    private void resizeWebView(int height) {
        showError("");
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        layoutParams.height = height;
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                postSaveImage();
            }
        });
        webView.setLayoutParams(layoutParams);
    }
}
