/*
 * Shows a printable preview of a customer's or supplier's finance-flow statement, and lets the
 * user save it to the album or share a link to it. The "new_printing" extra picks one of two
 * paths. The old path pages flows from FinanceManager, builds JSON print data on a worker thread
 * and loads the template's html asset. That page calls loadEnd through the "wx" bridge, receives
 * render(printData) and returns html through renderEnd, and the returned html is then shown. The
 * new path asks the server for a rendered image in base64, writes it to a jpg file and shows that
 * file in the WebView. launchForCustomer and launchForSupplier write the extras that loadPrintData
 * reads back.
 */
package com.cytatix.operator.biz.print.template;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.data.FileUploadManager;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.json.NullStringToEmptyAdapterFactory;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;
import com.tencent.mars.xlog.Log;

import java.util.List;

import javax.inject.Inject;

/**
 * Finance flow print page
 * <p>
 * 1. Get print data from backend server.
 * 2. Generate the final html code by the template js.
 * 3. Finally show the generated html in WebView
 */

public class FinancePreviewTemplateActivity extends BaseBizActivity {
    private static final String TAG = FinancePreviewTemplateActivity.class.getSimpleName();
    /**
     * Comes from the intent. It serves as the paging request on the old path, the image request on
     * the new path and the base of the share request.
     */
    private FinanceFlowPageRequest financeRequest;
    @BindView(R.id.simple_actionbar)
    SimpleActionBar actionBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.pb)
    View loadingView;
    @Inject
    PrintManager printTemplateRepository;
    @Inject
    FinanceManager financeFlowService;
    @BindView(R.id.iv_corp_logo)
    ImageView ivCorpLogo;

    @BindView(R.id.web_invisible)
    WebView invisibleWebView;

    private PrintTemplate template;
    private String templateAssetPath;

    /**
     * Set only on the old path, together with pendingRequest, so that onBackPressed can unregister
     * the request.
     */
    private PageLoader<FinanceFlow> requestController;
    /**
     * Created during construction on the main thread, so its posts run on the UI thread; the
     * bridge methods use it to get off the WebView's JS thread.
     */
    Handler handler = new Handler();
    /**
     * Filled by the paging callback and read by generatePrintData on a worker thread.
     */
    private List<FinanceFlow> flows;
    private String beginDebt;
    private String endDebt;
    private String timeDebt;

    /**
     * Print data handed to the template's render js
     */
    private String printData;
    /**
     * A value of 9 means a supplier statement and any other value means a customer statement; it
     * defaults to 10 when the extra is missing.
     */
    private int printType;
    /**
     * Reported by the page's js through PrintJsBridge.callback and used as the capture size of the
     * invisible WebView.
     */
    private int webWidth;
    private int webHeight;
    public boolean newPrinting;
    private Customer customer;
    private Supplier supplier;
    private Gson gson;
    /**
     * Null on the new path, which is why onBackPressed checks it before it touches
     * requestController.
     */
    private PageState pendingRequest;
    /**
     * Makes sure the invisible WebView is configured and loaded once; later saves only capture it
     * again.
     */
    private boolean webViewInitialized;
    /**
     * Set only on the new path; saveToAlbum checks it for null to choose between saving the
     * decoded image and capturing a WebView.
     */
    private Bitmap previewBitmap;
    private Bitmap logoBitmap;
    /**
     * Blocks overlapping saves; both save-result handlers clear it.
     */
    private boolean saving;
    /**
     * The rendered html with placeholders removed. It stays null until renderEnd arrives and is
     * later loaded into the invisible WebView for saving.
     */
    private String htmlContent;


    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR_MR1)
    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        // Whole-document drawing has to be turned on before any WebView is created, which is why
        // this comes before the layout that contains both WebViews is inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }

        setContentView(R.layout.activity_finance_print_preview);
        actionBar.setTitle(getIntent().getStringExtra("title"));
        // Loads the corporation logo into ivCorpLogo; loadLogoAndShare later captures that view as
        // the share thumbnail.
        ImageLoader.getInstance().loadWithPlaceholder("user_header_img",
                KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation().corpLogo, ivCorpLogo,
                R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
        loadPrintData();
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();

        if (logoBitmap != null && !logoBitmap.isRecycled()) {
            logoBitmap.recycle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from template settings (request 10009) with RESULT_OK reloads the page, so a
        // template set there is picked up.
        if (resultCode == Activity.RESULT_OK) {
            loadPrintData();
        }
    }

    private void loadPrintData() {
        try {
            newPrinting = getIntent().getBooleanExtra("new_printing", false);
            printType = getIntent().getIntExtra("print_type", 10);
            // Returns null when no template is set for this print type.
            this.template = printTemplateRepository.getTemplate(printType, 4);
            if (this.template == null) {
                // A supplier without a template gets a dialog that offers to set one; any other
                // type shows a toast and leaves.
                if (printType == 9) {
                    showSetTemplateDialog();
                } else {
                    showToastRes(R.string.set_customer_template);
                    onBackPressed();
                }
                return;
            }

            if (printType == 9) {
                supplier = (Supplier) SerializeUtil.deserialize(getIntent().getByteArrayExtra("supplier"));
            } else {
                customer = (Customer) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer"));
            }
            financeRequest = (FinanceFlowPageRequest) SerializeUtil.deserialize(getIntent().getByteArrayExtra("print_finance_request"));
            // Nulls are written out, the NullStringToEmptyAdapterFactory is registered, and longs
            // are written as strings, because js numbers cannot hold every 64-bit long exactly.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.serializeNulls();
            gsonBuilder.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory());
            gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
            gson = gsonBuilder.create();

            fetchPrintData();
        } catch (Exception e) {
            Logger.logThrowable(e);
            showToast("preview error");
            onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String htmlAssetPath) {
        // The field is null once the bindings are cleared, so a late call does nothing.
        if (webView == null) {
            return;
        }

        // Starts at 40 percent scale; onPageFinished then adds a viewport with a scale of 0.265.
        webView.setInitialScale(40);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // The page's js reaches PrintJsBridge as window.wx, and onStop removes it under the same
        // name.
        webView.addJavascriptInterface(new PrintJsBridge(), "wx");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(TAG, "onPageFinished");
                // This runs for every load into webView, so it runs for both the template asset
                // and the html that loadRenderedHtml loads later. On the new path nothing calls
                // renderEnd, so the loading view is hidden here instead.
                if (webView != null) {
                    if (newPrinting) {
                        loadingView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }

                    // Adds a white background and a viewport meta tag after each load, so the wide
                    // print page fits the screen.
                    webView.loadUrl("javascript:(function(){var element = document.createElement('meta');  document.body.style.background = \"#FFFFFF\";  element.name = \"viewport\";  element.content = \"width=device-width,initial-scale=0.265,minimum-scale=0.1,maximum-scale=3,user-scalable=YES\"; var head = document.getElementsByTagName('head')[0]; head.appendChild(element);})()");
                }
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(false);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        //设置是否使用缓存
        settings.setAppCacheEnabled(true);
        //设置支持缩放, 默认为true。
        settings.setSupportZoom(true);
        //设置内置的缩放控件.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setTextZoom(100);

        // The load is posted to the main-thread handler, and onStop clears anything that has not
        // run yet.
        handler.post(() -> loadUrl(htmlAssetPath));
    }

    private void loadLogoAndShare(String shareUrl) {
        // Runs on a worker thread through shareImage; only the sharing call is posted back to the
        // main thread.
        logoBitmap = BitmapUtils.captureViewDefault(ivCorpLogo);
        EventDispatcher.getInstance().postMain(() -> shareImageToWechat(shareUrl));
    }

    private void loadUrl(String htmlAssetPath) {
        webView.loadUrl(htmlAssetPath);
    }

    /**
     * Runs on a worker thread through renderPreview and builds the JSON that render() in the
     * template receives.
     */
    private void generatePrintData() {
        try {
            templateAssetPath = printTemplateRepository.getTemplateHtmlName(template);
            if (printType == 9) {
                printData = PrintEntryActivity.buildSupplierFinanceData(financeRequest, beginDebt, endDebt, timeDebt, flows, supplier, template, gson, false);
            } else {
                printData = PrintEntryActivity.buildCustomerFinanceData(financeRequest, beginDebt, endDebt, timeDebt, flows, customer, template, gson, false);
            }
            // escape '%' before handing the data to the render js
            printData = printData.replace("%", "%25");
            // The percent replacement above is needed because printData is placed inside a
            // javascript: URL, which WebView percent-decodes before it runs; for example, "50%"
            // goes in as "50%25" and reaches js as "50%". The page load is then posted to the main
            // thread, since WebView calls need the UI thread.
            EventDispatcher.getInstance().postMain(this::loadGeneratedPage);
        } catch (Exception e) {
            showToast(e.getMessage());
            finish();
            Logger.logInfo(TAG, "generate print data error");
            Logger.logThrowable(e);
        }
    }

    private void loadGeneratedPage() {
        // Template html files are read from the app's assets folder.
        String htmlAssetPath = "file:///android_asset/" + templateAssetPath;
        initWebView(htmlAssetPath);
    }

    private void shareImageToWechat(String url) {
        hideProgress();
        WxApiManager.getInstance().shareContentWithScene(
                getString(R.string.elec_finance_flow), getString(R.string.click_look),
                logoBitmap, url, 2001);
    }

    private void onPreviewSaved(boolean success) {
        // Runs on the main thread after a worker-thread save and clears the flag so a later tap
        // can save again.
        saving = false;
        ToastUtils.showShortToastRes(success ? R.string.save_image_succeed : R.string.save_image_failed);
    }

    private void onScreenshotSaved(boolean success) {
        saving = false;
        ToastUtils.showShortToastRes(success ? R.string.save_image_succeed : R.string.save_image_failed);
    }

    /**
     * Runs on a worker thread after the 500 ms delay set in saveToAlbum; the result is reported on
     * the main thread.
     */
    private void saveBitmapToAlbum() {
        boolean success = true;
        try {
            MediaFileUtil.saveBitmap(this, previewBitmap);
        } catch (Exception e) {
            success = false;
            Logger.logThrowable(e);
        }
        boolean finalSuccess = success;
        EventDispatcher.getInstance().postMain(() -> onPreviewSaved(finalSuccess));
    }

    private void saveWebViewToAlbum() {
        if (invisibleWebView != null) {
            boolean success = true;
            try {
                // The size comes from the js callback, so the capture matches the rendered page
                // and not the size of the view on screen.
                Bitmap bitmap = BitmapUtils.captureView(invisibleWebView, webWidth, webHeight, false);
                MediaFileUtil.saveBitmap(this, bitmap);
            } catch (Exception e) {
                success = false;
                Logger.logThrowable(e);
            }
            boolean finalSuccess = success;
            EventDispatcher.getInstance().postMain(() -> onScreenshotSaved(finalSuccess));
        }
    }

    /**
     * Get print data from backend server
     */
    private void fetchPrintData() {
        // Old path: page the finance flows, then build and render the print data on this device.
        if (!newPrinting) {
            requestController = financeFlowService.getFinanceFlows();
            // The returned state is kept so that onBackPressed can unregister this request from
            // the loader.
            pendingRequest = requestController.addViewOption(financeRequest, new Callback<PageState<FinanceFlow>>() {
                @Override
                public void onError(Throwable t) {
                    onBackPressed();
                }

                @Override
                public void onSuccess(PageState<FinanceFlow> data) {
                    flows = data.items;
                    if (financeRequest != null) {
                        // The debt totals come from extra string fields on the page result, not
                        // from the items.
                        beginDebt = data.getString("beginDebt");
                        endDebt = data.getString("endDebt");
                        timeDebt = data.getString("timeDebt");
                    }
                    renderPreview();
                }
            });
            // Starts loading the first page and tracks the subscription so it is disposed with the
            // page.
            addDisposable(requestController.refreshTop());
        } else {
            // New path: the server renders the statement for this template and returns the image
            // as base64.
            printTemplateRepository.getFinancePic(template.templateId, financeRequest,
                    new Callback<WebPrintBase64Res>() {
                        @Override
                        public void onError(Throwable t) {
                            onBackPressed();
                        }

                        @Override
                        public void onSuccess(WebPrintBase64Res data) {
                            // Decoding and file writing are moved to a worker thread; the result
                            // comes back through onRenderedPage on the main thread.
                            EventDispatcher.getInstance().postWork(() -> renderPageImage(data));
                        }

                        private void renderPageImage(WebPrintBase64Res data) {
                            boolean success = true;
                            String path = "";
                            try {
                                previewBitmap = MediaFileUtil.decodeBase64Bitmap(data.data);
                                // A fixed file name, so each preview overwrites the one before.
                                path = MediaFileUtil.getSubDir("data/print") + "/previewTemplate.jpg";
                                MediaFileUtil.saveBitmapToFile(path, previewBitmap, false);
                            } catch (Exception e) {
                                success = false;
                                Logger.logThrowable(e);
                            }
                            boolean finalSuccess = success;
                            String finalPath = path;
                            EventDispatcher.getInstance().postMain(() -> onRenderedPage(finalSuccess, finalPath));
                        }

                        private void onRenderedPage(boolean success, String path) {
                            hideProgress();
                            if (success) {
                                // Shows the saved jpg. previewBitmap stays set, so saving to the
                                // album stores this bitmap directly.
                                initWebView("file://" + path);
                            } else {
                                showToastRes(R.string.load_data_error);
                                onBackPressed();
                            }
                        }
                    });
        }
    }

    /**
     * Generate the final html data and show it in WebView
     */
    private void renderPreview() {
        EventDispatcher.getInstance().postWork(this::generatePrintData);
    }


    @Override
    public void onBackPressed() {
        // Unregisters the old-path request before leaving; RESULT_OK is set on every exit through
        // here.
        if (pendingRequest != null) {
            requestController.removeViewOption(pendingRequest);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops pending posts such as the queued page load, and detaches the bridge while the page
        // is not visible.
        handler.removeCallbacksAndMessages(null);
        webView.removeJavascriptInterface("wx");
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @OnClick({R.id.ll_save_album, R.id.ll_to_wechat})
    public void onViewClicked(View view) {
        // Taps are ignored while the loading view is still visible, because there is nothing to
        // save or share yet.
        if (loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_save_album:
                saveToAlbum();
                break;
            case R.id.ll_to_wechat:
                prepareShare(financeRequest);
                break;
        }
    }

    private void saveToAlbum() {
        if (saving) {
            return;
        }
        saving = true;
        showToastRes(R.string.saving);
        // A null previewBitmap means the old path. The first save loads the rendered html into the
        // invisible WebView, and its js then calls callback, which starts the capture. Later saves
        // only capture again after a delay.
        if (previewBitmap == null) {
            if (!webViewInitialized) {
                webViewInitialized = true;
                invisibleWebView.setInitialScale(100);
                invisibleWebView.setVerticalScrollBarEnabled(false);
                invisibleWebView.setHorizontalScrollBarEnabled(false);
                invisibleWebView.addJavascriptInterface(new PrintJsBridge(), "wx");
                WebSettings settings = invisibleWebView.getSettings();
                settings.setLoadWithOverviewMode(false);
                settings.setDefaultTextEncodingName("utf-8");
                settings.setJavaScriptEnabled(true);
                settings.setUseWideViewPort(true);
                //设置是否使用缓存
                settings.setAppCacheEnabled(true);
                settings.setAllowFileAccess(true);
                settings.setTextZoom(100);
                // The invisible view gets the finished html at scale 100, so the capture is full
                // size and not the zoomed-out on-screen copy.
                invisibleWebView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);
            } else {
                retryCapture();
            }
        } else {
            // New path: save the decoded server image after a 500 ms delay on a worker thread.
            EventDispatcher.getInstance().postWorkDelayed(this::saveBitmapToAlbum, 500);
        }
    }

    private void retryCapture() {
        EventDispatcher.getInstance().postWorkDelayed(this::saveWebViewToAlbum, 500);
    }

    public class PrintJsBridge {
        @JavascriptInterface
        public void renderEnd(String html) {
            // 在UI线程里执行
            handler.post(() -> loadRenderedHtml(html));
        }

        @JavascriptInterface
        public void loadEnd() {
            // 在UI线程里执行
            handler.post(PrintJsBridge.this::injectRenderData);
        }

        @JavascriptInterface
        public void onJsError(String msg) {
            Log.e(TAG, msg);
            showToast(msg);
            finish();
        }

        @JavascriptInterface
        public void printLog(String logs) {
            Logger.logInfo(TAG, logs);
        }

        private void injectRenderData() {
            if (webView == null) {
                showToastRes(com.jxccp.ui.R.string.generate_raw_data_failed);
                finish();
                return;
            }
            // printData is JSON, so it is passed in as a literal argument to the template's render
            // function.
            webView.loadUrl("javascript:render(" + printData + ")");
        }

        private void loadRenderedHtml(String html) {
            try {
                // Removes the @title@, @/title@ and @page@ markers from the rendered html before
                // it is shown or saved.
                htmlContent = html.replace("@title@", "").replace("@/title@", "").replace("@page@", "");
                if (webView == null) {
                    showToastRes(com.jxccp.ui.R.string.generate_raw_data_failed);
                    finish();
                    return;
                }
                // Replaces the template page with the rendered html; this is the step that shows
                // the finished preview on the old path.
                webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);

                loadingView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Logger.logThrowable(e);
                showToastRes(com.jxccp.ui.R.string.generate_raw_data_failed);
                finish();
            }
        }

        /**
         * Reports the rendered page size used to capture the invisible WebView
         *
         * @param width
         * @param height
         * @param extra
         */
        @JavascriptInterface
        public void callback(String width, String height, Object extra) {
            Logger.logInfoFormat(TAG, "webView js callback, %s, %s", width, height);
            webWidth = Integer.parseInt(width);
            webHeight = Integer.parseInt(height);
            // Starts a capture only when a save is waiting, which happens when the first save has
            // just loaded the invisible WebView.
            if (saving) {
                retryCapture();
            }
        }
    }

    private void showSetTemplateDialog() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        // loadPrintData opens this dialog only when printType is 9.
        builder.setTitle(getString(printType == 9 ? R.string.set_supplier_template : R.string.set_customer_template));
        builder.setConfirmText(getString(R.string.goto_setting));
        builder.setCancelText(getString(com.jxccp.ui.R.string.cancel));
        TwoButtonDialog twoButtonDialog = builder.build(this);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // Without the required authority, the page closes instead of opening template
                // settings.
                if (AuthorityUtils.hasCommonAuthority(2L)) {
                    PrintTemplateManager.getInstance().setType2(printType);
                    Intent intent = new Intent(FinancePreviewTemplateActivity.this, FinanceTemplateActivity.class);
                    intent.putExtra("template_type", printType);
                    // When the settings page returns with RESULT_OK, onActivityResult reloads the
                    // preview with the new template.
                    startActivityForResult(intent, 10009);
                } else {
                    showToastRes(R.string.no_print_setting_authority);
                    finish();
                }
            }

            @Override
            public void onCancel(View v) {
                finish();
            }
        });
        twoButtonDialog.show();
    }

    /**
     * Changes the caller's request in place: it refreshes the time, sets viewAll, sets the
     * customer id and sets a page size of 200, then serializes the request into the intent.
     */
    public static void launchForCustomer(Context context, FinanceFlowPageRequest financeRequest, Customer customer, String
            title, boolean newStyle, int printType) {
        Intent intent = new Intent(context, FinancePreviewTemplateActivity.class);
        financeRequest.refreshTime();
        financeRequest.viewAll = true;
        financeRequest.customerId = customer.customerEntity.customerId;
        financeRequest.pageSize = 200;
        intent.putExtra("new_printing", newStyle);
        intent.putExtra("customer", SerializeUtil.serialize(customer));
        intent.putExtra("print_type", printType);
        startWithIntent(context, intent, financeRequest, title);
    }

    private static void startWithIntent(Context context, Intent intent, FinanceFlowPageRequest financeRequest, String
            title) {
        intent.putExtra("title", title);
        intent.putExtra("print_finance_request", SerializeUtil.serialize(financeRequest));
        context.startActivity(intent);
    }

    /**
     * Always uses print type 9 and never sets "new_printing", so supplier statements always use
     * the old, locally rendered path.
     */
    public static void launchForSupplier(Context context, FinanceFlowPageRequest financeRequest, Supplier supplier,
                                         String title) {
        Intent intent = new Intent(context, FinancePreviewTemplateActivity.class);
        financeRequest.refreshTime();
        financeRequest.viewAll = true;
        financeRequest.supplierId = supplier.supplierId;
        financeRequest.pageSize = 200;
        intent.putExtra("supplier", SerializeUtil.serialize(supplier));
        intent.putExtra("print_type", 9);
        startWithIntent(context, intent, financeRequest, title);
    }

    /**
     * Shares at once if the logo has already been captured; otherwise the logo is captured on a
     * worker thread and the share follows on the main thread.
     */
    protected void shareImage(String path) {
        if (logoBitmap != null) {
            hideProgress();
            WxApiManager.getInstance().shareContentWithScene(
                    getString(R.string.elec_finance_flow), getString(R.string.click_look),
                    logoBitmap, path, 2001);
        } else {
            EventDispatcher.getInstance().postWork(() -> loadLogoAndShare(path));
        }
    }

    public void prepareShare(FinanceFlowPageRequest request) {
        showError("");
        request.corpId = KpApp.getAppComponent().getSessionManager().getCorpInfo().getCorpId();
        request.refreshTime();
        request.newPrinting = newPrinting;

        // A flowType of 0 maps to share type 1, and every other flow type maps to 2.
        request.shareType = request.flowType == 0 ? 1L : 2L;

        addDisposable(KpApp.getAppComponent().getDataManager().getFinanceManager().getFinanceFlowShareUrl(
                request, new Callback<String>() {
                    @Override
                    public void onError(Throwable t) {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The returned string goes through FileUploadManager.getUrl to make the
                        // link that is shared.
                        String shareUrl = FileUploadManager.getUrl(data);
                        shareImage(shareUrl);
                    }
                }));
    }
}
