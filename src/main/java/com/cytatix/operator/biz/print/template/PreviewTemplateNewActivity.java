/*
 * Fetches a server-rendered picture of an order printed with a given template and shows it in a
 * zoomable image view. The request carries staff, corp, order and template ids, the locale and the
 * printer name app_screenshots, and the base64 image in the reply is decoded for display. Half a
 * second later the bitmap is written to a JPEG file. If the save succeeds, that file opens in a
 * web view screen.
 */
package com.cytatix.operator.biz.print.template;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.branovo.operator.R;

import javax.inject.Inject;

/**
 * 预览新版模板
 */
@Deprecated public class PreviewTemplateNewActivity extends BaseBizActivity {

  @BindView(R.id.iv_img) SubsamplingScaleImageView ivImg;
  @Inject SessionManager sessionManager;
  @Inject PrintManager apiService;

  private void loadPreviewImage() {
    setStatus(R.string.loading);

    WebPrinter p = new WebPrinter();
    p.staffId = SessionManager.getInstance().getStaffId();
    p.corpId = sessionManager.getSession().getCorpId();
    // Both ids fall back to 0 when the extras are missing.
    p.orderId = getIntent().getLongExtra("order_id", 0);
    p.templateId = getIntent().getLongExtra("template_id", 0);
    p.language = LocaleUtils.getLocaleCode();
    p.printer = "app_screenshots";

    addDisposable(apiService.getOrderPic(p, new Callback<WebPrintBase64Res>() {
      @Override public void onSuccess(WebPrintBase64Res data) {
        hideProgress();
        Bitmap bitmap = MediaFileUtil.decodeBase64Bitmap(data.data);
        // An image taller than the view switches the minimum scale type. When the media size is 0,
        // the image is then zoomed to 2x centred at (0, 0).
        if (bitmap.getHeight() > ivImg.getHeight()) {
          ivImg.setMinimumScaleType(4);
        }
        ivImg.setImage(ImageSource.bitmap(bitmap));
        if (PrintTemplateManager.getInstance().getMediaSize() == 0) {
          // 放大显示
          ivImg.setScaleAndCenter(2f, new PointF());
        }
        EventDispatcher.getInstance().postWorkDelayed(() -> savePreviewImage(bitmap), 500L);
      }

      @Override public void onError(Throwable e) {
        hideProgress();
        finish();
      }

      private void savePreviewImage(Bitmap bitmap) {
        String outputPath = "";
        boolean success = false;
        try {
          outputPath = MediaFileUtil.getSubDir("data/print") + "/previewTemplate.jpg";
          MediaFileUtil.saveBitmapToFile(outputPath, bitmap, false);
          success = true;
        } catch (Exception e) {
          Logger.logThrowable(e);
        }
        // Copied into effectively final locals so the lambda can capture them.
        boolean isSuccess = success;
        String path = outputPath;
        EventDispatcher.getInstance().postMain(() -> openPreview(isSuccess, path));
      }

      private void openPreview(boolean isSuccess, String path) {
        // A failed save only logs the exception and opens nothing, so the image stays on screen.
        if (isSuccess) {
          KpWebViewActivity.startWebView(PreviewTemplateNewActivity.this, "file://" + path,
              getString(R.string.print_preview), true, true, true);
        }
      }
    }));
  }

  @Override protected void initPage(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_new_preview_template);
    loadPreviewImage();
  }

  @Override public boolean needsInjection() {
    return true;
  }
}
