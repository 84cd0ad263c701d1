/*
 * Shows an order's electronic bill as a zoomable image and lets the user save it or share it.
 * initViews reads the serialized order and the bill URL from the launching intent. initData sets
 * the layout and starts a background download through Glide, and the result is shown on the main
 * thread. The fields imageFile and imageLoadOk are shared by the download callbacks and the click
 * handlers: while the file is still null the handlers report that loading is in progress, and
 * after a failure they report the failure. Saving copies the file to the gallery off the main
 * thread, and sharing depends on two corporation settings.
 */
package com.cytatix.operator.biz.order.electronicbill;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FileUploadManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ShareOrderView;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ElectronicBillActivity extends BasePerfectActivity {

  @BindView(R.id.group_share)
  Group groupShare;
  @BindView(R.id.iv_img)
  SubsamplingScaleImageView ivImg;
  @BindView(R.id.iv_share)
  ImageView ivShare;
  @BindView(R.id.view_share_order)
  ShareOrderView shareOrderView;
  @BindView(R.id.tv_share)
  TextView tvShare;
  @BindView(R.id.tv_tip)
  TextView tvTip;
  @BindView(R.id.view_share)
  View viewShare;
  @Inject
  CorporationManager shopSettingsProvider;
  /**
   * Starts true, so that a null imageFile with this flag still true means the download is in
   * progress. Both failure paths set it to false, and nothing sets it back to true.
   */
  boolean imageLoadOk = true;
  @Inject
  SessionManager printHelper;
  private File imageFile;
  private String billUrl;
  private Order order;

  /**
   * Error callback of the subscription in loadImage. It hides the tip and marks loading as failed,
   * so later save and share clicks show the failure toast instead of the loading toast.
   */
  private void onImageLoadError(Throwable e) throws Exception {
    tvTip.setVisibility(View.GONE);
    imageLoadOk = false;
    showToastRes(R.string.loading_img_fail);
  }

  /**
   * Runs on the IO scheduler through saveImage. onViewClicked only reaches saveImage once
   * imageFile has been set.
   */
  private Boolean saveToAlbum() throws Exception {
    return MediaFileUtil.saveImageToGallery(imageFile);
  }

  private void onSaveSuccess(Boolean succeed) throws Exception {
    showToastRes(R.string.save_image_succeed);
  }

  private void onSaveError(Throwable e) throws Exception {
    showToastRes(R.string.loading_img_fail);
  }

  /**
   * With cloud enabled and custom cloud not opened, the order itself is bound to the share view
   * and no image is needed. Otherwise the downloaded image is required: a null file with no
   * failure gives the loading toast, and a failure gives the failure toast.
   */
  private void shareBill() {
    if (shopSettingsProvider.getCorpRead().isHasCloud() && !shopSettingsProvider.getCorpRead()
        .isOpenCustomCloud()) {
      shareOrderView.bindOrder(order, "", "");
    } else {
      if (imageFile == null && imageLoadOk) {
        showToastRes(R.string.loading_img);
        return;
      }
      if (!imageLoadOk) {
        showToastRes(R.string.loading_img_fail);
        return;
      }
      shareBitmapToWechat();
    }
  }

  /**
   * Decodes the whole file into a bitmap on the calling thread and passes it to WxApiManager
   * together with the scene value 2002.
   */
  private void shareBitmapToWechat() {
    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
    WxApiManager.getInstance().shareContentWithScene("", "", bitmap, "", 2002);
  }

  /**
   * The order goes in as a byte array because initViews reads it back with getByteArrayExtra. The
   * bill URL is passed as given and resolved in initViews.
   */
  public static void launch(Context context, Order order, String billUrl) {
    Intent intent = new Intent(context, ElectronicBillActivity.class);
    intent.putExtra("order", SerializeUtil.serialize(order));
    intent.putExtra("bill_url", billUrl);
    context.startActivity(intent);
  }

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  protected Presenter createPresenter() {
    return null;
  }

  /**
   * Blocks on Glide's future, so it must run off the main thread; loadImage subscribes it on the
   * IO scheduler. Any exception here becomes false, so a failed download reaches onImageLoaded's
   * failure branch rather than onImageLoadError.
   */
  private Boolean downloadImage() throws Exception {
    try {
      imageFile = (File) Glide.with(this)
          .asFile().load(billUrl).submit().get();
      return imageFile != null;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * The tip is hidden in both branches. When the second entry of the image size is larger than the
   * view's current height, the minimum scale type is set to 4 before the image is set.
   */
  private void onImageLoaded(Boolean loaded) throws Exception {
    tvTip.setVisibility(View.GONE);
    if (loaded) {
      int[] imageSize = BitmapUtils.getImageSize(imageFile.getAbsolutePath());
      if (imageSize[1] > ivImg.getHeight()) {
        ivImg.setMinimumScaleType(4);
      }
      ivImg.setImage(ImageSource.uri(imageFile.getAbsolutePath()));
    } else {
      imageLoadOk = false;
      showToastRes(R.string.loading_img_fail);
    }
  }

  /**
   * Assumes imageFile is non-null. The checks in onViewClicked ensure this before calling it.
   */
  public void saveImage() {
    addDisposable(Observable.fromCallable(this::saveToAlbum)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::onSaveSuccess, this::onSaveError));
  }

  /**
   * Save repeats the same loading and failure checks as the image branch of shareBill. Share
   * passes straight to shareBill, because the cloud branch there does not need the image.
   */
  @OnClick({R.id.view_save, R.id.view_share})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.view_save:
        if (imageFile == null && imageLoadOk) {
          showToastRes(R.string.loading_img);
          return;
        }
        if (!imageLoadOk) {
          showToastRes(R.string.loading_img_fail);
          return;
        }
        saveImage();
        break;
      case R.id.view_share:
        shareBill();
        break;
    }
  }

  @Override
  protected void initViews() {
    order = (Order) SerializeUtil.deserialize(getIntent().getByteArrayExtra("order"));
    billUrl = getIntent().getStringExtra("bill_url");
    // The raw extra is resolved through FileUploadManager.getUrl, and the result is the address
    // that downloadImage loads.
    billUrl = FileUploadManager.getUrl(billUrl);
  }

  @Override
  protected void initData() {
    setContentView(R.layout.activity_electronic_bill);
    // The share controls appear only when an order was passed in, since one share path binds that
    // order.
    groupShare.setVisibility(order == null ? View.GONE : View.VISIBLE);

    loadImage();
  }

  /**
   * The download runs on the IO scheduler, and its result is held for 300 ms before being
   * delivered on the main thread. The subscription is registered with addDisposable.
   */
  public void loadImage() {
    try {
      addDisposable(
          Observable.fromCallable(this::downloadImage)
              .delay(300, TimeUnit.MILLISECONDS)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(this::onImageLoaded, this::onImageLoadError)
      );
    } catch (Exception e) {
    }
  }
}
