/*
 * Hosts a web page whose address, title and display options come from the host activity's intent.
 * The intent is read once in onActivityCreated, before the WebView is configured and loaded. Two
 * WebView clients drive the progress bar and action bar title, send tel: links to the dialer, and
 * pass file-chooser requests to a media picker dialog. The pending chooser callback waits in a
 * field until onActivityResult or a picker cancel answers it, with one Uri or null, through
 * sendFileChooserResult. JavaScript bridges let the page step back in history and log, and
 * optionally query and launch WeChat. In template-preview mode, an Edit action opens an editor and
 * reloads the page when it succeeds.
 */
package com.cytatix.operator.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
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

import com.cytatix.operator.biz.cloudstore.EditCloudTemplateActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.common.imagepicker.ImagePickerHelper;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.MediaPickerDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class KpWebViewFragment extends BaseFragment{

    private static final String TAG = "KpWebViewActivity";

    @BindView(R.id.action_bar)
    SimpleActionBar actionBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * The three flags below come from intent extras in readIntentArgs. zoomEnabled is read again
     * by onActivityCreated and configureWebSettings, needWXAppJs decides whether WxJsBridge is
     * registered, and loadImageEnabled is checked after each page finishes.
     */
    private boolean zoomEnabled;
    private boolean needWXAppJs;
    private boolean loadImageEnabled;
    private ValueCallback<Uri> filePathCallback;
    /**
     * Holds at most one pending chooser callback on API 21+. A newer request answers the older one
     * with null first, and sendFileChooserResult clears it after delivering.
     */
    public ValueCallback<Uri[]> filePathCallbackArray;
    private MediaPickerDialog imagePickerDialog;
    private String url;
    /**
     * Deserialized from the "template" extra. openTemplateEditor casts it to PrintTemplate, so
     * anything else stored here fails with ClassCastException when Edit is tapped.
     */
    private Object template;
    /**
     * The title from the intent. While it is non-empty, onReceivedTitle leaves the action bar
     * alone, so a page's own title never replaces it.
     */
    private String title;

    /**
     * Runs only from readIntentArgs when jumpPage names the template editor. It replaces any title
     * set just before with the style-preview title and adds the Edit action. requireNonNull throws
     * if the fragment is no longer attached.
     */
    private void initActionBarAndTemplate() {
        template = SerializeUtil.deserialize(Objects.requireNonNull(getActivity()).getIntent().getByteArrayExtra("template"));
        actionBar.setTitle(R.string.style_preview);
        actionBar.showRightTextRes(R.string.edit, R.color.black);
        actionBar.setRightOnClickListener(view -> openTemplateEditor(view));
    }

    /**
     * Must run before configureWebSettings because the zoom flag is read there, and it needs the
     * bound views. When the no_action_bar extra is true, the bar shows the intent title, or an
     * empty one if it is missing. When the extra is false or absent, the whole bar is hidden,
     * although template mode may still set its title and Edit action. It always returns true.
     */
    private boolean readIntentArgs(Intent args) {
        title = args.getStringExtra("title");
        zoomEnabled = args.getBooleanExtra("zoom", false);
        needWXAppJs = args.getBooleanExtra("needWXAppJS", false);
        loadImageEnabled = args.getBooleanExtra("loadImage", false);

        if (args.getBooleanExtra("no_action_bar", false)) {
            if (TextUtils.isEmpty(title)) {
                title = "";
            }

            actionBar.setTitle(title);
        } else {
            actionBar.setVisibility(View.GONE);
        }

        String jumpPage = args.getStringExtra("jumpPage");
        // The isEmpty check also screens out a null extra before equals is called.
        if (!TextUtils.isEmpty(jumpPage) && jumpPage.equals("EditCloudTemplateActivity")) {
            initActionBarAndTemplate();
        }
        url = args.getStringExtra("url");
        return true;
    }

    /**
     * The template is handed to PrintTemplateManager before the launch so the editor activity can
     * read it. The editor's result comes back to onTemplateEdited.
     */
    private void openTemplateEditor(Object view) throws Exception {
        PrintTemplateManager.getInstance().setTemplate2((PrintTemplate) template);
        ActivityLauncher
                .withFragmentActivity(getActivity())
                .startForResult(
                        new Intent(getActivity(), EditCloudTemplateActivity.class),
                        (resultCode, data) -> onTemplateEdited(resultCode, data));
    }

    /**
     * Only RESULT_OK replaces the template, taken from the result's "template" extra, and reloads
     * the stored url. Any other result code leaves the page as it was.
     */
    private void onTemplateEdited(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            template = SerializeUtil.deserialize(data.getByteArrayExtra("template"));
            loadUrl(url);
        }
    }

    private class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            //仅在安卓5.0以下的设备同步Cookie
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.getInstance().sync();
            }

            // The progress is reset to 0 before the bar is hidden, so the next load starts from an
            // empty bar rather than a full one.
            if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE) {
                mProgressBar.setProgress(0);
                mProgressBar.setVisibility(View.GONE);
            }

            // When loadImage was requested, a viewport meta tag with a small initial scale and a
            // white body background is injected after every page finish, so a wide page starts
            // zoomed out to fit.
            if (loadImageEnabled) {
                webView.loadUrl("javascript:(function(){var element = document.createElement('meta');  document.body.style.background = \"#FFFFFF\";  element.name = \"viewport\";  element.content = \"width=device-width,initial-scale=0.265,minimum-scale=0.1,maximum-scale=3,user-scalable=YES\"; var head = document.getElementsByTagName('head')[0]; head.appendChild(element);})()");
            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // onProgressChanged updates the bar only while it is visible, so it has to be shown
            // here at the start of each load.
            if (mProgressBar != null && mProgressBar.getVisibility() != View.VISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
            }
            return false;
        }
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(Object bridge, String bridgeName) {
        webView.addJavascriptInterface(bridge, bridgeName);
    }

    /**
     * A null or empty url is ignored, so a missing "url" extra leaves the WebView blank.
     */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Logger.logInfoFormat(TAG, "loadUrl %s", url);
        webView.loadUrl(url);
    }

    /**
     * Calls the page's global render() function. The null check covers calls made after the views
     * are unbound.
     */
    public void renderPage() {
        if (webView != null) {
            webView.loadUrl("javascript:render()");
        }
    }

    /**
     * Returns true when one history step was taken, and false when there is no history, so the
     * caller can handle back itself, for example by closing the screen.
     */
    public boolean goBackInWebView() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    private class FileChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE) {
                mProgressBar.setProgress(progress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, final String title) {
            if (actionBar != null) {
                // A page title is used only when it is non-empty and the intent gave no title. For
                // example, an intent title of "Help" stays even if the page is titled "Index".
                if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(KpWebViewFragment.this.title)) {
                    actionBar.setTitle(title);
                }
            }
        }

        // For Android >= 5.0
        @Override
        @TargetApi(21)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The previous pending callback is answered with null so that its chooser is not left
            // waiting. Returning true tells the WebView that the app will deliver the result.
            if (null != filePathCallbackArray) {
                filePathCallbackArray.onReceiveValue(null);
                filePathCallbackArray = null;
            }
            filePathCallbackArray = filePathCallback;
            showFileChooser();

            return true;
        }
    }

    /**
     * Exposed to page scripts as "webview", and only when the needWXAppJS extra is true.
     */
    private class WxJsBridge {

        @JavascriptInterface
        public boolean isWXAppInstalled() {
            return WxApiManager.getInstance().isInstalled();
        }

        @JavascriptInterface
        public void openMiniPay(String paymentMethodLabel, String paymentMethodValue) {
            List<Long> idList = new ArrayList<>();
            idList.add(Long.parseLong(paymentMethodLabel));
            idList.add(Long.parseLong(paymentMethodValue));
            idList.add(20000003L);
            String result = KpApp.getAppComponent().getDataManager().getCorporationManager().encodeLongList(idList);
            WxApiManager.getInstance().launchTabbarPage(result);
        }
    }

    /**
     * Always registered, as "app_webview", no matter which intent extras are set.
     */
    private class AppJsBridge {
        @JavascriptInterface
        public void goBack() {
            // Bridge methods run on a WebView background thread, while WebView methods must run on
            // the UI thread, so the back navigation is posted to the main thread.
            EventDispatcher.getInstance().postMain(() -> {
                goBackOnUi();
            });
        }

        @JavascriptInterface
        public void log(String msg) {
            Logger.logInfoFormat(TAG, "WebViewLog: %s", msg);
        }

        private void goBackOnUi() {
            goBackInWebView();
            Logger.logInfo(TAG, "native goBack");
        }
    }

    /**
     * The dialog and its picker settings (a single image, no crop, no camera) are created once on
     * the first request and reused after that. Its cancel listener answers the pending callback
     * with null through onPickerCancelled.
     */
    private void showFileChooser() {
        if (imagePickerDialog == null) {
            imagePickerDialog = new MediaPickerDialog(getActivity());
            imagePickerDialog.setListener(() -> onPickerCancelled());
            ImagePickerHelper.getInstance().setCropEnabled(false);
            ImagePickerHelper.getInstance().setSelectLimit(1);
            ImagePickerHelper.getInstance().setShowCamera(false);
        }
        imagePickerDialog.updateVisibility(false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings(WebSettings settings) {

        // Appends the app marker directly to the default user agent, with no separator. Since the
        // format string has no arguments, String.format returns it unchanged.
        String ua = settings.getUserAgentString() + String.format("kp7_operator_android");
        settings.setUserAgentString(ua);

        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);//设置是否开启应用缓存功能
        settings.setDomStorageEnabled(true);//设置是否启用了DOM存储API。
        settings.setDatabaseEnabled(true);//是否使用数据库
        settings.setGeolocationEnabled(true); //启用Geolocation。
        settings.setAllowFileAccess(true); //是否允许访问文件系统
        // The geolocation database path is set only below API 24.
        if (Build.VERSION.SDK_INT < 24) {
            settings.setGeolocationDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getPath());//Geolocation的数据库文件存储路径
        }
        settings.setLoadsImagesAutomatically(true);//是否自动加载图片
        settings.setUseWideViewPort(true);//是否支持viewport属性，默认值是false
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//是否允许JavaScript可以打开新的窗口，默认值是false。
        settings.setSaveFormData(true);//告诉WebView保存表单数据
        settings.setLoadWithOverviewMode(true);//是否充满屏幕窗口，默认值是false。
        settings.setNeedInitialFocus(false);//设置这个WebView是否需要需要被initialized时获得焦点。
        settings.setSupportMultipleWindows(false);//指定这个WebView是否支持多窗口。
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置这个WebView改写的缓存的使用默认模式

        // Zoom settings apply only when the zoom extra is set. A text zoom of 100 keeps fonts at
        // the page's own size while pinch zoom is on and the on-screen buttons are hidden.
        if (zoomEnabled) {
            settings.setTextZoom(100);
            settings.setSupportZoom(true);//支持缩放
            settings.setBuiltInZoomControls(true); //设置内置的缩放控件
            settings.setDisplayZoomControls(false);//设置是否显示缩放按钮
        }

        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//允许HTTPS页面加载HTTP图片等被动资源
        }

        settings.setBlockNetworkImage(false); //不禁止加载网络图片。

    }

    /**
     * Sends null so the page gets an empty selection and can open the chooser again.
     */
    private void onPickerCancelled() {
        sendFileChooserResult(null);
    }

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kp_webview, container, false);
    }

    /**
     * The order matters: the intent is read first, then the bridges, clients and settings are set
     * up, and only then is the URL loaded. This way the first page already sees the bridges and
     * the progress and title handling.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = Objects.requireNonNull(getActivity()).getIntent();
        readIntentArgs(intent);
        if (zoomEnabled) {
            // An initial scale of 40 means the page opens at 40 percent of its size.
            webView.setInitialScale(40);
            webView.setHorizontalScrollBarEnabled(false);
        }

        if (needWXAppJs) {
            webView.addJavascriptInterface(new WxJsBridge(), "webview");
        }

        webView.addJavascriptInterface(new AppJsBridge(), "app_webview");
        FileChromeClient chromeClient = new FileChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new PageWebViewClient());
        // This call is static, so it turns off web contents debugging for every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false);

        WebSettings webSettings = webView.getSettings();
        configureWebSettings(webSettings);

        loadUrl(url);
        StatisticsUtils.bindWebView(getContext(), webView, chromeClient);
    }

    /**
     * On API 21+, a single Uri is wrapped in a one-element array, and null (a cancel) is passed
     * through as null. The callback is cleared after one delivery. With no pending callback, the
     * call does nothing.
     */
    private void sendFileChooserResult(Uri result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (filePathCallbackArray == null) {
                return;
            }
            Uri[] uris = null;
            if (result != null) {
                uris = new Uri[1];
                uris[0] = result;
            }
            // react to the selected file
            filePathCallbackArray.onReceiveValue(uris);
            filePathCallbackArray = null;
        } else {
            if (filePathCallback == null) {
                return;
            }
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri result = null;
        if (null != data && requestCode == 1 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            ImageItem imageItem = list.get(0);
            // id 为媒体库中的ID，为空时用 path 的文件路径
            if (TextUtils.isEmpty(imageItem.id)) {
                result = Uri.fromFile(new File(imageItem.path));
            } else {
                result = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageItem.id);
            }
        }

        sendFileChooserResult(result);
    }

    /**
     * Together with onResume, this runs CookieSyncManager only while the fragment is in the
     * foreground, and only below API 21.
     */
    @Override
    public void onPause() {
        super.onPause();
        //不在安卓5.0以上的设备调用停止
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //不在安卓5.0以上的设备调用开启
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().startSync();
        }
    }
}
