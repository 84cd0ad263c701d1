/*
 * Camera and gallery scanner screen that either turns a scanned code into a product lookup or
 * returns decoded text to its caller. initData starts a background HandlerThread, builds the
 * ScanCaptureManager on it and reads qrcode_type, which sets orderType and decides whether results
 * come back through onScanResult. For types 35, 36 and 61, camera hits and gallery images both
 * reach handleScanResult on the main thread. That method pauses scanning and asks QRCodePresenter
 * to look the code up, and the presenter's callbacks return here to call decode() and onResume()
 * again or to start another screen.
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
import androidx.annotation.RequiresApi;

import barcode.scan.BarcodeScanner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ZBarFormats;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.common.imagepicker.ImagePickerHelper;
import com.lzy.imagepicker.ImagePicker;
import com.cytatix.operator.data.BackgroundThreads;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.ActivityUtil;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.inject.Inject;

import net.sourceforge.zbar.Symbol;

public class QRCodeActivity extends BasePerfectActivity<QRCodePresenter> implements
    ScanCaptureManager.ResultCallback {

  @BindView(R.id.viewfinder_view)
  DecoratedBarcodeView barcodeScannerView;
  @BindView(R.id.rl_top)
  RelativeLayout rlTop;
  @BindView(R.id.tv_torch)
  TextView tvTorch;
  @BindView(R.id.tv_hint)
  TextView tvHint;

  @Inject
  DataManager dataManager;

  @Inject
  QRCodePresenter presenter;

  /**
   * Handler on handlerThread's looper; gallery decoding and ScanCaptureManager's result delivery
   * both run on it, off the main thread.
   */
  private Handler handler;
  private HandlerThread handlerThread;

  /**
   * Comes from the qrcode_type extra, default 1. A value of 2 changes the hint, while 35, 36 and
   * 61 turn on the result callback, and 61 also routes matches to the combo or scan product
   * screens.
   */
  private int qrCodeType;
  /**
   * 1 for sale orders, 2 for type 36 and 7 for type 61. It is also given to the presenter as its
   * page type and to ProductHelper.
   */
  private int orderType = 1;

  /**
   * Created on the first file decode and reused for later gallery picks.
   */
  private BarcodeScanner decoder;
  private ScanCaptureManager scanCaptureManager;
  private boolean torchOff = true;
  /**
   * True for types 35, 36 and 61. Gallery results then go through handleScanResult like camera
   * hits instead of being returned with setResult.
   */
  private boolean returnResult = false;

  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (data == null) {
      return;
    }

    // Only request code 1 with the image picker's item result code is handled; other results, like
    // a missing intent, leave the screen as it is.
    if (resultCode != ImagePicker.RESULT_CODE_ITEMS || requestCode != 1) {
      return;
    }

    // Only the first picked item is used, which fits the gallery button's select limit of 1.
    ArrayList imageItems = (ArrayList) data.getSerializableExtra("extra_result_items");
    if (imageItems != null && imageItems.size() > 0) {
      com.lzy.imagepicker.model.ImageItem imageItem = (com.lzy.imagepicker.model.ImageItem) imageItems.get(0);
      // When id is empty the file is taken straight from path; otherwise fetchMediaToCache
      // supplies the file.
      final File image = TextUtils.isEmpty(imageItem.id) ? new File(imageItem.path) : MediaFileUtil.fetchMediaToCache(imageItem.id);
      setStatus(R.string.is_identify);
      // Decoding runs on the background handler so bitmap work stays off the main thread;
      // decodeAndReturn calls hideProgress once it is done.
      handler.post(() -> decodeAndReturn(image));

    } else {
      showToastRes(R.string.add_product_image_error3);
    }
  }

  private void decodeAndReturn(File image) {
    com.google.zxing.Result result = decodeQrFromFile(image);
    if (result == null) {
      showToastRes(R.string.image_code_error);
    } else {
      // When returnResult is false, the caller gets the text under QRCodeNavigator.resultKey with
      // result code 102030 and the screen closes. Otherwise the text is queued to the main thread
      // for a product lookup.
      if (!returnResult) {
        Intent intent = new Intent();
        // Only this returned text passes through fixGb2312Encoding; lookups get the raw text.
        intent.putExtra(QRCodeNavigator.resultKey, fixGb2312Encoding(result.toString()));
        setResult(102030, intent);
        finish();
      } else {
        postHandleResult(result.toString());
      }
    }
    hideProgress();
  }

  /**
   * Runs on the main thread via postHandleResult. An https link on either listed host is looked up
   * by id when its productId, or item_id if productId is empty, parses as a long; everything else
   * is searched as a barcode. Example: a listed-host link with item_id=42 and no productId calls
   * loadProductById(42), while a plain 6901234567890 has no scheme and goes to
   * loadProductByBarcode.
   */
  private void handleScanResult(String result) {
    if (!TextUtils.isEmpty(result)) {
      // Same call onPause makes; the presenter callbacks that follow end in decode() then
      // onResume(), as onResume does, or leave the screen.
      scanCaptureManager.onPause();
      Uri uri = Uri.parse(result);
      if (uri.getScheme() != null && uri.getScheme().equals("https")) {
        if ("company.example".equals(uri.getHost()) || "api.company.example".equals(uri.getHost())) {
          String productId = uri.getQueryParameter("productId");
          if (TextUtils.isEmpty(productId)) {
            productId = uri.getQueryParameter("item_id");
          }
          if (!TextUtils.isEmpty(productId)) {
            Long id = null;
            try {
              // Long.valueOf rejects text such as 42a or values beyond the long range; the error
              // is logged and the whole text falls back to a barcode search.
              id = Long.valueOf(productId);
            } catch (NumberFormatException e) {
              Logger.logThrowable(e);
            }
            if (id != null) {
              presenter.loadProductById(id);
              return;
            }
          }
        }
      }
      presenter.loadProductByBarcode(result);
    } else {
      // Empty text is rejected before the pause, so the scanner state is left as it was.
      showToastRes(R.string.parse_failure);
    }
  }

  /**
   * Text whose every character fits ISO-8859-1 is turned back into its Latin-1 bytes and decoded
   * again as GB2312; text with any wider character is returned unchanged. Example: ABC maps to the
   * same three bytes and comes back as ABC, since GB2312 keeps the ASCII range. An unsupported
   * charset turns the result into an empty string.
   */
  private String fixGb2312Encoding(String result) {
    try {
      if (Charset.forName("ISO-8859-1").newEncoder().canEncode(result)) {
        result = new String(result.getBytes("ISO-8859-1"), "GB2312");
      }
    } catch (UnsupportedEncodingException e) {
      result = "";
      Logger.logThrowable(e);
    }
    return result;
  }

  /**
   * torchOff starts true, so the first tap calls setTorchOn() and shows btn_torch_off; the next
   * tap calls setTorchOff() and restores btn_torch_on.
   */
  protected void toggleTorch() {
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

  /**
   * Three attempts, stopping at the first hit. First, the sampled bitmap's ARGB pixels with the
   * hints. Second, an NV21 copy of the same bitmap without hints. Third, the BarcodeScanner on the
   * file decoded again at full size. Returns null for a null file, an unreadable image, or no code
   * found.
   */
  protected com.google.zxing.Result decodeQrFromFile(File file) {
    com.google.zxing.Result result = null;
    if (file == null) {
      return null;
    }
    // 利用ZXing的接口，生成一个可配置的阅读器
    Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
    hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    hints.put(DecodeHintType.TRY_HARDER, "true");
    // The bitmap is requested with bounds of 1080 by 1920; at exactly that size the pixel array
    // below holds 1080 × 1920 = 2,073,600 ints.
    Bitmap bitmap = BitmapUtils
        .decodeSampledBitmap(this, Uri.fromFile(file), 1080, 1920);

    if (bitmap == null) {
      return null;
    }

    //读取扫描图片中的二维码数据
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    com.google.zxing.RGBLuminanceSource source = new com.google.zxing.RGBLuminanceSource(width, height, pixels);
    BinaryBitmap bitmap1 = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
    com.google.zxing.MultiFormatReader reader = new com.google.zxing.MultiFormatReader();
    try {
      result = reader.decode(bitmap1, hints);
    } catch (com.google.zxing.NotFoundException notFoundException1) {
      Logger.logThrowable(notFoundException1);
      // The NV21 buffer comes from the same sampled bitmap, so its width and height match the
      // luminance source built next.
      byte[] nv21 = BitmapUtils.bitmapToNv21(bitmap);
      // The last argument, reverseHorizontal, mirrors the image left to right, so this pass reads
      // the picture flipped.
      com.google.zxing.PlanarYUVLuminanceSource source1 = new com.google.zxing.PlanarYUVLuminanceSource(nv21,
          width, height,
          0, 0,
          width, height, true);
      try {
        BinaryBitmap bitmap2 = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source1));
        result = reader.decodeWithState(bitmap2);
      } catch (com.google.zxing.NotFoundException e) {
        Logger.logThrowable(notFoundException1);
      }
    }

    if (result == null) {
      // The third pass decodes the original file at full size. decodeFile returns null for an
      // unreadable file, and any exception from the scanner is caught in decodeQrFromBitmap.
      result = decodeQrFromBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    return result;
  }


  /**
   * Converts a BarcodeScanner Symbol into a zxing Result so callers handle one type. The data
   * bytes are read as UTF-8, the format is mapped with ZBarFormats, and raw bytes and result
   * points are left null. Empty text counts as no hit, and any exception yields null.
   */
  private com.google.zxing.Result decodeQrFromBitmap(Bitmap bitmap) {
    com.google.zxing.Result result = null;
    try {
      if (decoder == null) {
        decoder = new BarcodeScanner();
      }

      Symbol symbol = decoder.scanBitmap(bitmap);
      if (symbol != null) {
        String data = new String(symbol.getDataBytes(), StandardCharsets.UTF_8);
        if (!TextUtils.isEmpty(data)) {
          result = new com.google.zxing.Result(data, null, null, ZBarFormats.toBarcodeFormat(symbol.getType()));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // On Android 10 and later the image cache directory is cleared after every attempt, hit or
      // miss.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaFileUtil.deleteRecursive(MediaFileUtil.getImageCacheDir(), false);
      }
    }

    return result;
  }

  /**
   * Callback from ProductHelper. Without stock management the product is saved to a sale order
   * (orderType 1) or a stock order (2); for other types nothing is saved. With stock management
   * nothing is saved here. A non-zero stockNum shows save_failure, then decode() and onResume()
   * run.
   */
  private void onProductSaved(boolean enableStockManage, boolean serialNumber, double stockNum, ProductExtend productExtend) {
    if (!enableStockManage) {
      if (orderType == 1) {
        presenter.saveOrderProduct(productExtend);
      } else if (orderType == 2) {
        presenter.saveStockOrderProduct(productExtend);
      }
    } else {
      if (stockNum != 0) {
        showToastRes(R.string.save_failure);
      }

      if (scanCaptureManager != null) {
        scanCaptureManager.decode();
        scanCaptureManager.onResume();
      }
    }
  }


  @Override
  protected QRCodePresenter createPresenter() {
    return presenter;
  }

  @Override
  public boolean needsInjection() {
    return true;
  }


  @Override
  public void releaseResources() {
    // onDestroy() runs before the thread quits; quit() discards any decode still queued on the
    // handler.
    if (scanCaptureManager != null) {
      scanCaptureManager.onDestroy();
    }
    if (handlerThread != null) {
      handlerThread.quit();
    }
    super.releaseResources();
  }

  /**
   * Moves the text to the main thread; both the handler-thread gallery path and
   * ScanCaptureManager's callback go through here.
   */
  private void postHandleResult(String result) {
    EventDispatcher.getInstance().postMain(() -> handleScanResult(result));
  }

  @OnClick
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      // Opens the picker for one image with no camera entry; onActivityResult takes the picked
      // item.
      case R.id.tv_gallery:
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

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The scanner view gets each key first; only keys it does not consume reach the default
    // handling.
    return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pairs with decode() and onResume() in onResume.
    scanCaptureManager.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    scanCaptureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // For types 35, 36 and 61 each decode() arms a single decodeSingle result, so every resume
    // arms it again.
    scanCaptureManager.decode();
    scanCaptureManager.onResume();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    scanCaptureManager.onSaveInstanceState(outState);
  }

  @Override
  public void onScanResult(com.google.zxing.Result rawResult) {
    // ScanCaptureManager calls this on the background handler thread. A null result shows
    // parse_failure and does not call decode() again.
    if (rawResult != null) {
      postHandleResult(rawResult.toString());
    } else {
      showToastRes(R.string.parse_failure);
    }
  }

  /**
   * For qrcode_type 61: matchStatus 0 shows no_about_product, then decode() and onResume() run.
   * Status 1 opens the combo quantity screen with the barcode and product id. Any other status
   * opens the scan product screen with module 7. Both of those finish this screen. Other types go
   * to ProductHelper, whose callback lands in onProductSaved.
   */
  public void onProductMatched(ProductExtend productExtend, String productNumber) {
    if (qrCodeType == 61) {
      if (productExtend.matchStatus == 0) {
        showToastRes(R.string.no_about_product);
        if (scanCaptureManager != null) {
          scanCaptureManager.decode();
          scanCaptureManager.onResume();
        }
      } else if (productExtend.matchStatus == 1) {
        Intent intent = new Intent(this, ComboProductQtyActivity.class);
        intent.putExtra("barcode", productNumber);
        intent.putExtra("product_id", productExtend.product.productId);
        startActivity(intent);
        finish();
      } else {
        ActivityUtil.hideSoftInput(QRCodeActivity.this);
        Intent intent = new Intent(this, ScanCodeProductActivity.class);
        intent.putExtra("module", 7);
        intent.putExtra("barcode", productNumber);
        startActivity(intent);
        finish();
      }
    } else {

      // Example: with qrcode_type 36 orderType is 2, so when stock management is off the save
      // reported to onProductSaved goes to saveStockOrderProduct.
      ProductHelper
          .handleScanResult(this, productExtend, productNumber, orderType,
              (enableStockManage, serialNumber, stockNum, product) -> {
                onProductSaved(enableStockManage, serialNumber, stockNum, product);
              });

    }
  }

  @Override
  protected void initData() {
    setContentViewWithBar(R.layout.activity_scan, false);
    updateStatusBar(false, R.color.transparent, 0);

    // The layout sits under a transparent status bar, so the top bar is moved down by the status
    // bar height.
    int statusBarHeight = ScreenUtil.getStatusBarHeight();
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
    params.setMargins(0, statusBarHeight, 0, 0);

    // The background thread must exist before ScanCaptureManager is built, because scan results
    // are delivered on its handler.
    handlerThread = BackgroundThreads.getInstance().startThread(getClass().getSimpleName());
    handler = new Handler(handlerThread.getLooper());
    scanCaptureManager = new ScanCaptureManager(this, handler, barcodeScannerView);
    scanCaptureManager.initializeFromIntent(getIntent(), null);
    // Example: qrcode_type 61 sets returnResult, registers this activity as the result callback
    // and sets orderType to 7. The presenter's page type then becomes 7, which sends id lookups to
    // the stock manager.
    qrCodeType = getIntent().getIntExtra("qrcode_type", 1);
    if (qrCodeType == 2) {
      tvHint.setText("扫描收款码或加好友二维码");
    } else if (qrCodeType == 35 || qrCodeType == 36
        || qrCodeType == 61) {
      returnResult = true;
      scanCaptureManager.setResultCallback(this);

      if (qrCodeType == 36) {
        orderType = 2;
      } else if (qrCodeType == 61) {
        orderType = 7;
      }
    }
    presenter.setPageType(orderType);
  }

  /**
   * Called from presenter error callbacks; it starts scanning again with no message.
   */
  public void resumeScanning() {
    if (scanCaptureManager != null) {
      scanCaptureManager.decode();
      scanCaptureManager.onResume();
    }
  }

  /**
   * Called after a save succeeds; the screen stays open for the next scan.
   */
  public void onSaveSucceeded() {
    showToastRes(R.string.save_succeed);
    if (scanCaptureManager != null) {
      scanCaptureManager.decode();
      scanCaptureManager.onResume();
    }
  }

  /**
   * A tipRes of 0 shows no toast; decode() and onResume() still run.
   */
  public void onQueryFailed(int tipRes) {
    if (tipRes != 0) showToastRes(tipRes);

    if (scanCaptureManager != null) {
      scanCaptureManager.decode();
      scanCaptureManager.onResume();
    }
  }

  /**
   * Called after an id lookup. It opens OrderPlacingActivity for orderType 1 and
   * StockOrderPlacingActivity for any other type, with the product serialized into the
   * productExtend extra. Scanning is not restarted here; coming back to this screen runs onResume,
   * which calls decode() again. A missing product shows not_found_product and leaves scanning
   * stopped.
   */
  public void openOrderPlacing(ProductExtend productExtend) {
    if (productExtend != null && productExtend.product != null) {
      SaleOrderData saleProduct = productExtend.saleProduct;

      if (saleProduct != null) {
        saleProduct.getTotalQty();
      }

      Intent intent = new Intent(this,
          orderType == 1 ? OrderPlacingActivity.class : StockOrderPlacingActivity.class);
      intent.putExtra("productExtend", SerializeUtil.serialize(productExtend));
      startActivity(intent);
    } else {
      showToastRes(R.string.not_found_product);
    }
  }
}
