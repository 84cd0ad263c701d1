/*
 * A base activity that turns scanned codes into actions. Its BarCodeScanManager, built in
 * initPage, delivers hardware-scanner codes, and key events are offered to the manager's key
 * handler first. Camera-scan results arrive in onActivityResult. Both paths end in
 * handleScanResult. Product links on two fixed https hosts that carry a numeric id load that
 * product and open an order screen chosen by the "module" extra. Every other code goes to the scan
 * listener (for activity results) or to the callback set by setScanCallback, falling back to
 * defaultScanCallback. Scanning pauses and resumes with the activity and is released in
 * releaseResources.
 */
package com.cytatix.operator.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.scan.BarCodeScanManager;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.branovo.operator.R;

public abstract class ScanActivity extends BaseBizActivity {

    /**
     * Assigned in initPage. onPause, onResume and the key handlers dereference it, so initPage
     * must run before them.
     */
    public BarCodeScanManager barCodeScanManager;

    @Override
    protected void initPage(Bundle savedInstanceState) {
        barCodeScanManager = new BarCodeScanManager(ScanActivity.this) {

            @Override
            public void onBarcodeScanned(String barcode) {
                //状态不为4时不处理扫码
                if (SessionManager.getInstance().getLoginType() != 4) {
                    return;
                }
                // A callback registered by a fragment through setScanCallback takes precedence
                // over the subclass default.
                KeyEventHandler.ScanDataListener defaultCallback = ScanActivity.this.scanCallback == null ?
                        ScanActivity.this.defaultScanCallback() : ScanActivity.this.scanCallback;
                // When scanning is not enabled for this device, the code is dropped and a dialog
                // shows the device serial number instead.
                if (DeviceInfo.isScanEnabled()) {
                    ScanActivity.this.handleScanResult(barcode, defaultCallback, false);
                } else {
                    ScanActivity.this.showNoWhiteListDialog();
                }
            }
        };
        // The manager is configured from the extras of the launching intent.
        barCodeScanManager.setup(getIntent().getExtras());
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        if (barCodeScanManager != null) {
            barCodeScanManager.release();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String result = "";
        if (resultCode == 102030) {
            result = data.getStringExtra(QRCodeNavigator.resultKey);
        } else if (requestCode == 49374) {
            // 从扫码工具库过来
            IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (intentResult != null) result = intentResult.getContents();
        }
        KeyEventHandler.ScanDataListener defaultCallback = scanCallback == null ?
                ScanActivity.this.defaultScanCallback() : scanCallback;
        handleScanResult(result, defaultCallback, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            KeyEventHandler keyHandler = barCodeScanManager.getKeyHandler();
            boolean handled = (null != keyHandler
                    && keyHandler.onKeyDown(keyCode, event));
            if (!handled) {
                handled = super.onKeyDown(keyCode, event);
            }
            return handled;
        } catch (Exception e) {
            Logger.logThrowable(e);
            return true;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        try {
            KeyEventHandler keyHandler = barCodeScanManager.getKeyHandler();
            boolean handled = (null != keyHandler
                    && keyHandler.onKeyUp(keyCode, event));
            if (!handled) {
                handled = super.onKeyUp(keyCode, event);
            }
            return handled;
        } catch (Exception e) {
            Logger.logThrowable(e);
            return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        barCodeScanManager.pauseScan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        barCodeScanManager.resumeScan();
    }

    /**
     * An id of 0 means no product was found, so a toast is shown and nothing is queried. The
     * "module" extra defaults to 1. Module 1 queries the product manager and opens
     * OrderPlacingActivity, and any other value queries the stock manager and opens
     * StockOrderPlacingActivity. Each request is tracked with addDisposable.
     */
    public void loadProductById(long productId) {
        if (productId == 0) {
            showToastRes(R.string.not_found_product);
            return;
        }
        setStatus(R.string.loading);
        //异步查询条码对应商品的信息
        int module = getIntent().getIntExtra("module", 1);
        if (module == 1) {
            addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().getProductExtend(productId, new Callback<ProductExtend>() {
                @Override
                public void onSuccess(ProductExtend data) {
                    hideProgress();
                    // A null result, or one with no product, shows the not-found toast and
                    // launches nothing.
                    if (data == null || data.product == null) {
                        showToastRes(R.string.not_found_product);
                        return;
                    }
                    //展开点单界面
                    Intent intent = new Intent(ScanActivity.this, OrderPlacingActivity.class);
                    SaleOrderData orderDetailData = data.saleProduct;
                    if (orderDetailData != null) {
                        orderDetailData.getTotalQty();
                    }
                    // The product is replaced by a copy from copyProductTemplate before the whole
                    // ProductExtend is serialized into the "productExtend" extra.
                    data.product = ProductHelper.copyProductTemplate(data.product);
                    intent.putExtra("productExtend", SerializeUtil.serialize(data));
                    startActivity(intent);
                }

                @Override
                public void onError(Throwable e) {
                    // On error, the progress is hidden without any message.
                    hideProgress();
                }
            }));
        } else {
            addDisposable(KpApp.getAppComponent().getDataManager().getStockManager().getStockProductExtend(productId, new Callback<ProductExtend>() {
                @Override
                public void onSuccess(ProductExtend data) {
                    hideProgress();
                    if (data == null || data.product == null) {
                        showToastRes(R.string.not_found_product);
                        return;
                    }
                    //展开点单界面
                    SaleOrderData orderDetailData = data.saleProduct;
                    if (orderDetailData != null) {
                        orderDetailData.getTotalQty();
                    }
                    data.product = ProductHelper.copyProductTemplate(data.product);
                    Intent intent = new Intent(ScanActivity.this, StockOrderPlacingActivity.class);
                    intent.putExtra("productExtend", SerializeUtil.serialize(data));
                    startActivity(intent);
                }

                @Override
                public void onError(Throwable e) {
                    hideProgress();
                }
            }));
        }
    }

    /**
     * The code is trimmed before any use. A product link on one of the two hosts is read for
     * productId first, then item_id. For example, a link with item_id=123 and no productId loads
     * product 123, while productId=12a fails the digit check and is passed to the callbacks as
     * text. Empty or null codes are ignored.
     */
    protected void handleScanResult(String code, KeyEventHandler.ScanDataListener defaultCallback, boolean isResult) {
        if (!TextUtils.isEmpty(code)) {
            code = code.trim();
            Uri uri = Uri.parse(code);
            if (uri.getScheme() != null && uri.getScheme().equals("https")) {
                // 商品二维码链接中取出商品ID并加载商品
                if ("catalog.example".equals(uri.getHost()) || "api.catalog.example".equals(uri.getHost())) {
                    String productId = uri.getQueryParameter("productId");
                    if (TextUtils.isEmpty(productId)) {
                        productId = uri.getQueryParameter("item_id");
                    }
                    if (!TextUtils.isEmpty(productId) && TextUtils.isDigitsOnly(productId)) {
                        loadProductById(Long.parseLong(productId));
                        return;
                    }
                }
            }
            //所有的条码都要进入
            if (isResult && getScanListener() != null) {
                getScanListener().onResult(code);
            } else {
                if (defaultCallback != null) {
                    defaultCallback.onData(code);
                }
            }

        }
    }

    @Nullable
    public KeyEventHandler.ScanResultListener getScanListener() {
        return null;
    }


    /**
     * Set by ScanFragment.registerScanCallback. It stays in place until it is replaced, and is
     * preferred over defaultScanCallback.
     */
    private KeyEventHandler.ScanDataListener scanCallback;

    public void setScanCallback(KeyEventHandler.ScanDataListener scanCallback) {
        this.scanCallback = scanCallback;
    }

    //默认的扫码回调，子类可重写
    @Nullable
    public KeyEventHandler.ScanDataListener defaultScanCallback() {
        return null;
    }

    /**
     * The title includes the device serial number. Both the button and back dismiss the dialog.
     */
    private void showNoWhiteListDialog() {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(getString(R.string.scan_no_white_hint, DeviceInfo.getSnNo()));
        OneButtonDialog dialog = builder.build(this);
        dialog.setClickListener(v -> dialog.dismiss());
        dialog.setCancelable(true);
        dialog.show();
    }

}
