package com.cytatix.operator.biz.more.loans;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class LoansWebViewFragment extends BaseFragment {
    @BindView(R.id.action_bar)
    SimpleActionBar actionBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar; // The progress bar shows web page loading status

    /**
     * Set in onActivityCreated; the bridge, the clients and the result handlers all use it, so
     * they must not run before that.
     */
    private Activity activity;

    private String title;

    /**
     * Holds the address most recently read from the host intent.
     */
    private String url;
    // 上传文件start
    //拍照的URI
    private Uri photoUri;
    //上传结果的回调
    private ValueCallback<Uri> fileCallback;
    /**
     * Pending upload callback stored by onShowFileChooser and reset to null once answered, so
     * onActivityResult can tell whether a request is still open.
     */
    private ValueCallback<Uri[]> filePathCallback;
    //上传文件end
    private class WebAppBridge {

        /**
         * Goes through the activity's onBackPressed, which asks handleBackPressed first, so the
         * page's history is used up before the screen closes.
         */
        private void navigateBack() {
            activity.onBackPressed();
            Logger.logInfo("KpWebViewActivity", "native goBack");
        }

        @JavascriptInterface
        public void goBack() {
            // JavaScript interface calls arrive off the UI thread, so the navigation is posted
            // through EventDispatcher.postMain instead of running here.
            EventDispatcher.getInstance().postMain(this::navigateBack);
        }

        @JavascriptInterface
        public void log(String message) {
            // Lets page scripts write into the app log under the same tag as the native messages.
            Logger.logInfoFormat("KpWebViewActivity", "WebViewLog: %s", message);
        }
    }

    private class WebPageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String webUrl) {
            super.onPageFinished(webView, webUrl);
            // Below API 21, cookies are only written out when CookieSyncManager syncs them. Newer
            // WebViews do this themselves.
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.getInstance().sync();
            }

            // Hides the bar and resets it to 0. onPageStarted shows it again, and
            // onProgressChanged only moves it while it is visible.
            if (mProgressBar != null) {
                if (mProgressBar.getVisibility() == View.VISIBLE) {
                    mProgressBar.setProgress(0);
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap favicon) {
            if (mProgressBar != null) {
                if (mProgressBar.getVisibility() != View.VISIBLE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Dial links open the dialer instead of loading. true is returned even when no dialer
            // exists, so the WebView never tries to load the tel: address itself.
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShortToastRes(R.string.current_not_dial);
                }
                return true;
            } else if (url.startsWith("taobao://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                activity.onBackPressed();
                return true;
            }

            // Every other address loads inside this WebView.
            return false;
        }
    }


    private class WebChromeHandler extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            if (null != mProgressBar) {
                if (mProgressBar.getVisibility() == View.VISIBLE) {
                    // progress runs from 0 to 100 and is only shown while a load is in progress.
                    mProgressBar.setProgress(progress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String newTitle) {
            if (actionBar != null && !TextUtils.isEmpty(newTitle)) {
                // A page title replaces the action bar title only while the title field is empty.
                if (TextUtils.isEmpty(title)) {
                    actionBar.setTitle(newTitle);
                }
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, final Message resultMsg) {
            // Pop-ups are allowed by setSupportMultipleWindows and
            // setJavaScriptCanOpenWindowsAutomatically. They get a throwaway WebView whose first
            // navigation is redirected into the main webView, so the new page opens in place.
            WebView newWebView = new WebView(activity);
            newWebView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 当打开第2个窗口的时候，用自己的WebView打开
                    webView.loadUrl(url);
                    return true;
                }
            });
            // The new window only goes ahead once the WebView has been handed back through the
            // transport and the message has been sent. Returning true reports that a window was
            // created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.e("ChenX", "运行方法 onShowFileChooser");
            // Returning true commits to answering this callback exactly once, even with null.
            // chooseAboveResult does that and then clears the field.
            LoansWebViewFragment.this.filePathCallback = filePathCallback;
            openImageChooser();
            return true;
        }
    }

    /**
     * A missing or empty url extra leaves the WebView blank, because loadUrl ignores it. The
     * result is always true.
     */
    private boolean loadUrlFromIntent(Intent data) {
        url = data.getStringExtra("url");
        loadUrl(url);
        return true;
    }

    private void onBackClick(View v) {
        activity.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings(WebSettings settings) {
        // The marker is concatenated straight onto the existing user agent with no separator.
        settings.setUserAgentString(settings.getUserAgentString() + "webJSY/1.0.0");
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        // The geolocation database path is only set below API 24, in an app-private "database"
        // directory.
        if (Build.VERSION.SDK_INT < 24) {
            settings.setGeolocationDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        }
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);
        settings.setLoadWithOverviewMode(true);
        settings.setNeedInitialFocus(false);
        // 支持多页面
        settings.setSupportMultipleWindows(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * 上传图片
     */
    private void openImageChooser() {
        // The photo target is the public Pictures directory plus IMG_, a date and time to the
        // second, and .jpg.
        String fileRoot = Environment.getExternalStorageDirectory()+File.separator+Environment.DIRECTORY_PICTURES+File.separator;
        String fileName = "IMG_"+ DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        // Kept so the result handlers can fall back to it when the camera returns no data Intent.
        photoUri = Uri.fromFile(new File(fileRoot+fileName));
        //系统常量， 启动相机的关键
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(pickIntent, getString(R.string.iamge_choose));
        // The chooser offers the gallery pick, with camera capture added as an extra option.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        // Only results carrying this request code are handled in onActivityResult.
        startActivityForResult(chooserIntent, 0xC0DE);
    }

    /**
     * 相机拍照后，通知系统相册增加图片
     */
    private void scanMediaFile(){
        // Asks the media scanner to index photoUri. It is sent on every OK result, including
        // gallery picks.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(photoUri);
        activity.sendBroadcast(mediaScanIntent);
    }

    /**
     * Answers the array callback. With RESULT_OK, a gallery pick yields [data.getData()]. Data
     * with no URI, or no data at all as after a camera capture, yields [photoUri]. Any other
     * result code yields null, which tells the WebView the choice was cancelled.
     */
    private void chooseAboveResult(int resultCode, Intent data) {
        Log.e("ChenX", "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {
            scanMediaFile();
            if (data != null) {
                // 解析返回的Uri
                Uri result = data.getData();
                if (result != null) {
                    final Uri[] uriArray = new Uri[]{result};
                    for (int i = 0; i < uriArray.length; i++) {
                        Log.e("ChenX", "系统返回URI：" + uriArray[i].toString());
                    }
                    filePathCallback.onReceiveValue(uriArray);
                }
                else {
                    filePathCallback.onReceiveValue(new Uri[]{photoUri});
                }
            }
            else {
                Log.e("ChenX", "自定义结果：" + photoUri.toString());
                filePathCallback.onReceiveValue(new Uri[]{photoUri});
            }
        }
        else {
            filePathCallback.onReceiveValue(null);
        }
        // Clearing it means a later result without a fresh request reaches the error toast instead
        // of a used callback.
        filePathCallback = null;
    }

    /**
     * Single-URI counterpart of chooseAboveResult. One difference: data without a URI yields null
     * here instead of photoUri.
     */
    private void chooseBelowResult(int resultCode, Intent data) {
        Log.e("ChenX", "返回调用方法--chooseBelow");
        if (Activity.RESULT_OK == resultCode) {
            scanMediaFile();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    Log.e("ChenX","系统返回URI："+ result.toString());
                    fileCallback.onReceiveValue(result);
                }
                else {
                    fileCallback.onReceiveValue(null);
                }
            }
            else {
                Log.e("ChenX","自定义结果："+ photoUri.toString());
                fileCallback.onReceiveValue(photoUri);
            }
        }
        else {
            fileCallback.onReceiveValue(null);
        }
        fileCallback = null;
    }

    /**
     * Returns true when the press was used for the page's own history, and false when the activity
     * should handle it.
     */
    public boolean handleBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null or empty addresses are ignored without logging or loading.
     */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Logger.logInfoFormat("KpWebViewActivity", "loadUrl %s", url);
        webView.loadUrl(url);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loans_webview, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be set before any client or bridge can fire, so it comes first.
        activity = getActivity();
        WebAppBridge appWebView = new WebAppBridge();
        // Page scripts reach the bridge as app_webview. Only its @JavascriptInterface methods are
        // callable.
        webView.addJavascriptInterface(appWebView, "app_webview");
        WebChromeHandler webChromeHandler = new WebChromeHandler();
        webView.setWebChromeClient(webChromeHandler);
        webView.setWebViewClient(new WebPageClient());

        // This is a static setting, so remote debugging is switched off for every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false);

        // Settings are applied before the first load so the initial page already has JavaScript
        // and storage.
        configureWebSettings(webView.getSettings());
        loadUrlFromIntent(getActivity().getIntent());
        StatisticsUtils.bindWebView(getContext(), webView, webChromeHandler);

        // 返回
        actionBar.getLeftRelativeLayout().setOnClickListener(this::onBackClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // fileCallback is checked before filePathCallback. Results with other request codes are
        // ignored.
        if (requestCode == 0xC0DE){
            if (fileCallback != null) {
                chooseBelowResult(resultCode, data);
            }
            else if (filePathCallback != null) {
                chooseAboveResult(resultCode, data);
            }
            else {
                // Reached when a chooser result arrives with no pending callback.
                showToastMessage("发生错误");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: below API 21, cookie syncing is stopped while the fragment is
        // paused and restarted on resume.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().startSync();
        }
    }


}
