/*
 * Scans codes from the camera or from a gallery image and turns them into offline product lookups
 * and cart entries. ScanCaptureManager decodes camera frames with a handler on a dedicated
 * background thread and reports them through onScanResult. Gallery images are decoded on that same
 * thread by decodeBarcodeFile, which tries ZXing on RGB pixels, then ZXing on NV21 data, then
 * ZBar. Both paths pass the text through handleCode onto the main thread. There, handleScanContent
 * pauses the camera and either opens the order screen for a product link or looks the text up as a
 * barcode. restartCapture resumes scanning after a lookup fails or a cart save calls back.
 */
package com.cytatix.operator.common.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import barcode.scan.BarcodeScanner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ZBarFormats;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.common.imagepicker.ImagePickerHelper;
import com.cytatix.operator.data.BackgroundThreads;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.model.ImageItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.inject.Inject;

import net.sourceforge.zbar.Symbol;

/**
 * 扫描二维码
 */
public class OfflineQRCodeActivity extends BaseBizActivity implements ScanCaptureManager.ResultCallback {

    /**
     * Local product store, used both to check that a linked product id exists and to search
     * products by scanned barcode.
     */
    @Inject
    OfflineProductManager productRepository;
    /**
     * Supplies any stored extension for a product and receives the asynchronous cart writes in
     * addProductToCart.
     */
    @Inject
    OfflineOrderManager offlineCartRepository;

    @BindView(R.id.viewfinder_view)
    DecoratedBarcodeView barcodeScannerView;
    @BindView(R.id.tv_torch)
    TextView tvTorch;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    private ScanCaptureManager captureController;
    /**
     * True while the torch is off, so the first tap turns it on; toggleTorch keeps this flag, the
     * view and the label in step.
     */
    private boolean torchOff = true;

    /**
     * Bound to scanThread's looper and shared by the capture manager and gallery decoding, so both
     * run one at a time off the main thread.
     */
    private Handler scanHandler;
    private HandlerThread scanThread;

    /**
     * Created on the first ZBar fallback and reused for later images.
     */
    private BarcodeScanner symbolReader;

    /**
     * 使用 zbar 解析二维码
     */
    private Result decodeWithZbar(Bitmap bitmap) {
        // Returns null when ZBar finds no symbol, the data is empty, or anything throws; the bytes
        // are read as UTF-8 and the ZBar type is mapped to a ZXing format, so callers get the same
        // Result type as from the ZXing passes.
        try {
            if (symbolReader == null) {
                symbolReader = new BarcodeScanner();
            }
            Symbol symbol = symbolReader.scanBitmap(bitmap);
            if (symbol != null) {
                String code = new String(symbol.getDataBytes(), StandardCharsets.UTF_8);
                if (!TextUtils.isEmpty(code)) {
                    return new Result(code, null, null, ZBarFormats.toBarcodeFormat(symbol.getType()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // On API 29 and above the image cache directory is cleared in finally, so this runs on
            // success, on an empty result and after an exception alike.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaFileUtil.deleteRecursive(MediaFileUtil.getImageCacheDir(), false);
            }
        }
        return null;
    }

    private void handleCode(final String code) {
        // handleScanContent touches views and the capture controller, so the text is handed to the
        // main thread; handlePickedImage calls this from the scan thread.
        EventDispatcher.getInstance().postMain(() -> handleScanContent(code));
    }

    private void restartCapture() {
        // Re-arms decoding before resuming the camera, the same order onResume uses.
        if (captureController != null) {
            captureController.decode();
            captureController.onResume();
        }
    }

    private void handlePickedImage(File file) {
        // Runs on the scan thread, posted from onActivityResult, because decoding may take up to
        // three blocking passes.
        Result res = decodeBarcodeFile(file);
        if (res == null) {
            showToastRes(R.string.image_code_error);
        } else {
            handleCode(res.toString());
        }
        hideProgress();
    }

    private void handleScanContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            // The camera is paused first so no further frames are decoded while this content is
            // handled or a lookup is pending.
            captureController.onPause();
            Uri uri = Uri.parse(content);
            // A plain barcode such as 6901234567890 has no scheme and goes to the barcode lookup
            // below; anything with a scheme is treated as a link.
            if (uri.getScheme() != null) {
                // Only https links on one of the two listed hosts are used; any other link just
                // falls through to restartCapture with no message.
                if (uri.getScheme().equals("https")
                        && ("cytatix.com".equals(uri.getHost()) || "api.kuaipiyun.com".equals(uri.getHost()))) {
                    // productId is preferred and item_id is the fallback, so a query of
                    // ?item_id=42 with no productId yields "42"; if both are missing only the
                    // restart happens.
                    String productId = uri.getQueryParameter("productId");
                    if (TextUtils.isEmpty(productId)) {
                        productId = uri.getQueryParameter("item_id");
                    }
                    if (!TextUtils.isEmpty(productId)) {
                        // Only a product already in the local store opens the order screen, passed
                        // as the "product_id" extra, and this screen then finishes.
                        if (productRepository.getProduct(productId) != null) {
                            Intent intent = new Intent(this, OfflineOrderPlacingActivity.class);
                            intent.putExtra("product_id", productId);
                            startActivity(intent);
                            finish();
                        } else {
                            showToastRes(R.string.not_found_product);
                        }
                    }
                }
                restartCapture();
            } else {
                // The camera stays paused until the query fails or a later cart save from the
                // picker calls back.
                addDisposable(productRepository.queryProductsByBarcode(content, new Callback<List<Product>>() {
                    @Override
                    public void onError(Throwable t) {
                        restartCapture();
                    }

                    @Override
                    public void onSuccess(List<Product> list) {
                        showProductPicker(list, content);
                    }
                }));
            }
        } else {
            showToastRes(R.string.parse_failure);
        }
    }

    private void addProductToCart(boolean isAutoAddPackage, boolean isAutoAddCart, double unitCount, Product product, SaleOrderData saleData) {
        // The cart entry is written only when isAutoAddPackage is false.
        if (!isAutoAddPackage) {
            OfflineProductExtend productExtend = offlineCartRepository.getProductExtend(String.valueOf(product.productId));
            if (productExtend == null) {
                productExtend = new OfflineProductExtend();
            } else {
                // The stored extension is deep-copied before its fields are replaced, so the
                // object the repository returned isn't changed in place and changes reach the cart
                // only through addOrUpdateProductAsync.
                productExtend = SerializeUtil.deepCopy(productExtend);
            }
            productExtend.product = product;
            productExtend.saleProduct = saleData;
            // Success and error both resume the camera; only success shows the saved toast.
            addDisposable(offlineCartRepository.addOrUpdateProductAsync(productExtend, new Callback<OfflineShoppingCart>() {
                @Override
                public void onError(Throwable t) {
                    restartCapture();
                }

                @Override
                public void onSuccess(OfflineShoppingCart content) {
                    showToastRes(R.string.save_succeed);
                    restartCapture();
                }
            }));
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @OnClick({R.id.btn_back, R.id.tv_gallery, R.id.tv_torch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_gallery:
                // The picker is limited to one image with no camera tile; its result comes back
                // through onActivityResult.
                ImagePickerHelper.getInstance().setSelectLimit(1);
                ImagePickerHelper.getInstance().setShowCamera(false);
                ImagePickerHelper.getInstance().openGrid(this, false);
                break;
            case R.id.tv_torch:
                toggleTorch();
                break;
            default:
                break;
        }
    }

    protected Result decodeBarcodeFile(File file) {
        if (file == null) {
            return null;
        }
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, "true");
        // The image is loaded at a requested 1080 by 1920, and a null bitmap for an unreadable
        // file returns null before any fallback is tried.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(this, Uri.fromFile(file), 1080, 1920);
        if (bitmap == null) {
            return null;
        }
        Result result = null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // One int per pixel: a 1080 by 1920 bitmap needs 2,073,600 ints, about 8 MB.
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);

        RGBLuminanceSource source = new RGBLuminanceSource(w, h, argb);

        BinaryBitmap bitmap1 = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
        MultiFormatReader reader = new MultiFormatReader();
        try {
            result = reader.decode(bitmap1, hints);
        } catch (NotFoundException e) {
            Logger.logThrowable(e);
            // 以 YUV 数据再尝试解析一次
            byte[] data = BitmapUtils.bitmapToNv21(bitmap);
            // The second pass feeds NV21 bytes from the same bitmap with horizontal reversal on;
            // decodeWithState reuses the hints the first decode call set.
            PlanarYUVLuminanceSource ls = new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, true);
            bitmap1 = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(ls));
            try {
                result = reader.decodeWithState(bitmap1);
            } catch (NotFoundException e2) {
                Logger.logThrowable(e);
            }
        }
        // The ZBar fallback decodes the original file at full size with BitmapFactory rather than
        // the sampled bitmap.
        if (result == null) {
            return decodeWithZbar(BitmapFactory.decodeFile(file.getPath()));
        }
        return result;
    }

    protected void toggleTorch() {
        // After each toggle the label names the opposite action.
        if (torchOff) {
            torchOff = false;
            barcodeScannerView.setTorchOn();
            tvTorch.setText(R.string.btn_torch_off);
        } else {
            torchOff = true;
            barcodeScannerView.setTorchOff();
            tvTorch.setText(R.string.btn_torch_on);
        }
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentViewWithBar(R.layout.activity_scan, false);
        updateStatusBar(false, R.color.transparent, 0f);
        // The status bar is made transparent, so rlTop is offset by its height to keep the
        // controls below it.
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        ((RelativeLayout.LayoutParams) rlTop.getLayoutParams()).setMargins(0, statusBarHeight, 0, 0);

        // The thread is named after the class; its looper must exist before scanHandler and the
        // capture manager that uses it are built.
        scanThread = BackgroundThreads.getInstance().startThread(this.getClass().getSimpleName());
        scanHandler = new Handler(scanThread.getLooper());
        captureController = new ScanCaptureManager(this, scanHandler, barcodeScannerView);
        captureController.initializeFromIntent(getIntent(), null);
        captureController.setResultCallback(this);
    }

    @Override
    public void releaseResources() {
        // The controller is shut down before the looper it was given stops.
        if (captureController != null) {
            captureController.onDestroy();
        }
        if (scanThread != null) {
            scanThread.quit();
        }
        super.releaseResources();
    }

    @Override
    public void onScanResult(Result result) {
        if (result != null) {
            handleCode(result.toString());
        } else {
            showToastRes(R.string.parse_failure);
        }
    }

    /**
     * 处理扫码之后显示的商品信息列表
     */
    public void showProductPicker(List<Product> products, String scanText) {
        // Forwards all five picker values unchanged to addProductToCart.
        ProductHelper.handleOfflineScan(this, products, scanText, (isAutoAddPackage, isAutoAddCart, unitCount, product, saleData) -> {
            addProductToCart(isAutoAddPackage, isAutoAddCart, unitCount, product, saleData);
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data and is ignored.
        if (data == null) {
            return;
        }

        // 选择图库图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 1) {
            // The picker returns its selection as an ImageItem list under "extra_result_items".
            ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (imageList != null && imageList.size() > 0) {
                ImageItem item = imageList.get(0);
                File file = null;
                // Items without a media id are read from their path; others are fetched into a
                // cache file through MediaFileUtil.
                if (TextUtils.isEmpty(item.id)) {
                    file = new File(item.path);
                } else {
                    file = MediaFileUtil.fetchMediaToCache(item.id);
                }
                setStatus(R.string.is_identify);
                File finalFile = file;
                // finalFile is an effectively final copy for the lambda, and decoding is posted to
                // the scan thread so the main thread stays free.
                scanHandler.post(() -> handlePickedImage(finalFile));
            } else {
                showToastRes(R.string.add_product_image_error3);
            }
        }
    }

    /**
     * 处理硬件按键，转发给 barcodeScannerView
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; the activity's default handling runs only if the
        // view doesn't consume it.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureController.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        captureController.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onResume() {
        super.onResume();
        captureController.decode();
        captureController.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The capture manager's state is saved together with the activity's.
        captureController.onSaveInstanceState(outState);
    }
}
