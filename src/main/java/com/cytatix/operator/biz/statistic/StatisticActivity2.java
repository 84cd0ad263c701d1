/*
 * Hosts a report web page in a KpWebViewFragment and exposes a JavascriptBridge to it, so the page
 * can open native order, debt and product-record screens, report errors, and request a
 * salesman-rank spreadsheet. A download request goes from downSalesManRankExcel to
 * downloadSalesmanRankFile, which asks OrderManager for a file URL, then to downloadFile, which
 * hands that URL to AppUpdater, and ends in showDownloadDialog, which offers to share or view the
 * saved file. initPage must run before any bridge call, refresh event or back press, because it
 * sets webViewFragment, which all of them use. apiManager must already be injected when initPage
 * builds the report URL.
 */
package com.cytatix.operator.biz.statistic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.SalesmanRankUrlReq;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.AppUpdater;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class StatisticActivity2 extends BaseBizActivity {

    /**
     * Filled by StatisticActivity2Injector; initPage and reloadReport read it to build the report
     * URL.
     */
    @Inject
    KpOperatorApiManager apiManager;
    /**
     * Looked up in the layout by initPage and null until then, so any use before initPage throws
     * NullPointerException.
     */
    KpWebViewFragment webViewFragment;

    /**
     * Two-button dialog shown after a download: confirm shares the file through WxApiManager when
     * it reports the app as installed, otherwise shows a failure toast; cancel opens a content
     * picker aimed at the file's folder.
     */
    private void showDownloadDialog(final String filePath) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.down_success));
        builder.setConfirmText(getString(R.string.share_file));
        builder.setCancelText(getString(R.string.look));
        builder.setContent(getString(R.string.down_form_success_hint));
        final TwoButtonDialog twoButtonDialog = builder.build(activity);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {// 分享
                if (WxApiManager.getInstance().isInstalled()) {
                    WxApiManager.getInstance().shareFile(activity, filePath);
                } else {
                    showToastRes(R.string.share_file_failed);
                }
            }

            @Override
            public void onCancel(View view) {// 查看文件
                File file = new File(filePath);
                // The URI targets the parent directory, not the file, so the picker opens on the
                // folder holding the download; FileProvider throws IllegalArgumentException if
                // that folder is outside the paths configured for this authority.
                File fileParent = new File(file.getParent());
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri uri = FileProvider.getUriForFile(StatisticActivity2.this.activity, "com.branovo.operator.downloadFileProvider", fileParent);
                intent.setDataAndType(uri, "*/*");
                startActivity(intent);
            }
        });
        twoButtonDialog.show();
    }

    /**
     * Asks OrderManager for a download URL; an empty or null URL ends with a toast, and a
     * non-empty one continues into downloadFile, which keeps the progress state until AppUpdater
     * reports back.
     */
    private void downloadSalesmanRankFile(SalesmanRankUrlReq req) {
        showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().getSalesmanRankUrl(req, new Callback<String>() {
            @Override
            public void onSuccess(String url) {
                if (TextUtils.isEmpty(url)) {
                    hideProgress();
                    ToastUtils.showShortToastRes(R.string.get_down_url_failed);
                } else {
                    downloadFile(url);
                }
            }

            @Override
            public void onError(Throwable error) {
                // A failure only clears the progress state; no message is shown here.
                hideProgress();
            }
        }));
    }

    /**
     * Downloads to the path AppUpdater derives from the URL; onDownloaded hides progress and opens
     * the share-or-view dialog with the saved path, and onFinished hides progress whether or not
     * the download succeeded.
     */
    private void downloadFile(String url) {
        AppUpdater updater = new AppUpdater();
        updater.startFileDownload(url, AppUpdater.getDownloadPath(url));
        updater.setListener(new AppUpdater.DownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onDownloaded(String path) {
                hideProgress();
                showDownloadDialog(path);
            }

            @Override
            public void onFinished(boolean success) {
                hideProgress();
            }
        });
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistic2);
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        // The bridge is registered under the name report, which the page's script uses to call the
        // @JavascriptInterface methods below.
        webViewFragment.addJsInterface(new JavascriptBridge(), "report");
        // The URL is the base report URL followed by the statistic parameters built from the given
        // string; reloadReport builds the same URL so a reload shows the same page.
        webViewFragment.loadUrl(apiManager.getReportUrl() + apiManager.getStatisticParam("1.0.1.1"));
    }

    /**
     * EventBus handler: each CartRefreshEvent re-renders the current page instead of loading the
     * URL again.
     */
    @Subscribe
    public void OrderDetailRefreshCost(OrderManager.CartRefreshEvent event) {
        webViewFragment.renderPage();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through web history; only when goBackInWebView returns false does the
        // activity's own back handling run.
        if (!webViewFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }

    private class JavascriptBridge {

        private void reloadReport() {
            webViewFragment.loadUrl(apiManager.getReportUrl() + apiManager.getStatisticParam("1.0.1.1"));
        }

        /**
         * Returns true only when the installed versionCode is above 3753; if the package lookup
         * throws, versionCode stays 0 and the result is false.
         */
        @JavascriptInterface
        public boolean getSalesmanRankDownUrlVisible() {
            boolean downUrlVisible = false;
            int versionCode = 0;
            try {
                versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (versionCode > 3753) {
                downUrlVisible = true;
            }
            return downUrlVisible;
        }

        @JavascriptInterface
        public void onError(int code, String errorMsg, String errorMsgDBG) {
            // Logs the page's error and posts it as an ApiException through EventDispatcher; code
            // 100003 also reloads the report, posted to the main thread because loadUrl touches
            // the WebView.
            Logger.logInfoFormat("StatisticActivity", "onError: %s, %s, %s", code, errorMsg, errorMsgDBG);
            ApiException ex = new ApiException(code, errorMsg, errorMsgDBG, null);

            EventDispatcher.getInstance().postEvent(ex);
            if (code == 100003) {
                EventDispatcher.getInstance().postMain(() -> reloadReport());
            }
        }

        @JavascriptInterface
        public void openDebtRecord(String customerId) {
            // Long.parseLong throws NumberFormatException for a null or non-numeric id, so the
            // page must pass plain digits; openOrderDetail and openProductRecord parse the same
            // way.
            long customerIdLong = Long.parseLong(customerId);
            Intent intent = new Intent(StatisticActivity2.this, DebtFlowActivity.class);
            intent.putExtra("customer_id", customerIdLong);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openDrawerMenu() {
            // Posted to the main thread; it steps back in web history or, with no history left,
            // runs the activity's back handling.
            EventDispatcher.getInstance().postMain(() -> {
                onBackPressed();
            });
        }

        @JavascriptInterface
        public void openOrderDetail(String orderId) {
            long orderIdLong = Long.parseLong(orderId);
            Intent intent = new Intent(StatisticActivity2.this, OrderDetailActivity.class);
            intent.putExtra("order_id", orderIdLong);
            intent.putExtra("from_type", 45);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openProductRecord(String productRecordId) {
            long productRecordIdLongValue = Long.parseLong(productRecordId);
            Intent intent = new Intent(StatisticActivity2.this, ProductRecordActivity.class);
            intent.putExtra("productRecordId", productRecordIdLongValue);
            intent.putExtra("from_type", 45);
            startActivity(intent);
        }

        @JavascriptInterface
        public void downSalesManRankExcel(String corpId, long endTime, String searchText, long startTime, long storeId) {
            SalesmanRankUrlReq salesmanRankUrlReq = new SalesmanRankUrlReq();
            salesmanRankUrlReq.corpId = corpId;
            salesmanRankUrlReq.endTime = endTime;
            salesmanRankUrlReq.searchText = searchText;
            salesmanRankUrlReq.startTime = startTime;
            salesmanRankUrlReq.storeId = storeId;

            downloadSalesmanRankFile(salesmanRankUrlReq);
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }
}
