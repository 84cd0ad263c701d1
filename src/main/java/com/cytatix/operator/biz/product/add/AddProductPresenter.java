/*
 * Drives the add/edit product screen: it loads a product from a barcode lookup, an existing id or
 * a fresh local product, and pairs it with a ProductSetting before binding. It also uploads picked
 * images or a video, checks for name and number clashes, and saves plain, combo and spec products
 * through the ProductManager. Every request is registered with addDisposable and reports back only
 * through view callbacks. The presenter registers with the default EventBus in its constructor and
 * unregisters in onDestroy, so a ProductChangedEvent refreshes the sub-product list while it
 * lives. offlineMode chooses how a product with status bit 0x40 is completed before display.
 */
package com.cytatix.operator.biz.product.add;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.CheckProductNameAndNumber;
import com.cytatix.operator.pojo.CombineSkuRes;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SubPriceEntity;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.VideoUtils;
import com.branovo.operator.R;
import com.lzy.imagepicker.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddProductPresenter extends BasePresenter<AddProductActivity> {
  /**
   * Field-injected after the constructor returns, so neither repository nor userSession may be
   * used inside the constructor.
   */
  @Inject
  DataManager repository;
  @Inject
  CorporationManager userSession;
  /**
   * Read only by loadProduct, where it decides whether a product with status bit 0x40 gets an
   * order check or a sub-product price fill-in; false until setOfflineMode is called.
   */
  private boolean offlineMode;

  @Inject
  public AddProductPresenter() {
    // From here on events can reach onComboProductUpdateEvent; onDestroy must unregister, or the
    // default bus keeps this presenter referenced.
    EventBus.getDefault().register(this);
  }

  /**
   * Shared failure path for the save methods: progress is always hidden, but a message appears
   * only for error code 200051 and every other error is dropped without feedback.
   */
  private void handleError(Throwable throwable) {
    view.hideProgress();
    ApiException err = ApiException.wrap(throwable);
    if (err.getCode() == 200051) {
      view.showToast(err.getMsg());
    }
  }

  /**
   * Second step of saving a spec product: copies data from sourceProductId onto the new
   * product.productId. Both callbacks report a successful save, so the screen treats the save as
   * done whether or not the copy worked.
   */
  private void syncProductSkus(final Product product, long sourceProductId, final int action, boolean syncFlag) {
    addDisposable(repository.getProductManager().copyProductById(sourceProductId, product.productId, syncFlag, new Callback<Boolean>() {
      @Override
      public void onError(Throwable e) {
        view.onSaveSucceeded(product, action);
      }

      @Override
      public void onSuccess(Boolean result) {
        view.onSaveSucceeded(product, action);
      }
    }));
  }

  /**
   * Reached through EventDispatcher.postWork from uploadMedia; only the first list entry is
   * touched, and it is copied from the media store into a timestamped cache file before the upload
   * is posted back through postMain.
   */
  private void compressVideoThenUpload(final ArrayList list) {
    // The item's id becomes the last path segment of MediaStore.Video.Media.EXTERNAL_CONTENT_URI.
    Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ((ImageItem) list.get(0)).id);
    String path = MediaFileUtil.getImageCacheDir() + File.separator + "video_" + System.currentTimeMillis();
    MediaFileUtil.copyUriToFile(uri, new File(path));
    EventDispatcher.getInstance().postMain(() -> {
      // 以复制到缓存目录的文件替换原条目后上传
      ((ImageItem) list.get(0)).id = null;
      ((ImageItem) list.get(0)).path = path;
      // With path pointing at the copy, uploadImages reads the cached file; a video mimeType
      // already selects path, and for any other type the cleared id selects it too.
      uploadImages(list);
    });
  }

  /**
   * Every displayed product passes through here: nothing is bound until the ProductSetting loads,
   * and if that load fails finishAfterError is called instead of showing the product.
   */
  private void showProductWithSetting(final Product product, final ProductEntityVo entityVo) {
    addDisposable(repository.getCorporationManager().loadProductSetting(new Callback<ProductSetting>() {
      @Override
      public void onError(Throwable e) {
        view.finishAfterError();
      }

      @Override
      public void onSuccess(ProductSetting setting) {
        view.bindProductData(product, setting, entityVo);
      }
    }));
  }

  /**
   * Each key/value is stored as a recent entry capped at 5 through addRecentLimited. Only the key
   * local.product.unit has its value turned into JSON first; every other key must hold a String
   * value, since it is cast directly.
   */
  public void saveLocalSettings(List<Map<String, Object>> settings) {
    LocalManager instance = LocalManager.getInstance();
    for (Map<String, Object> map : settings) {
      for (String key : map.keySet()) {
        if (!key.equals("local.product.unit")) {
          instance.addRecentLimited(key, (String) map.get(key), 5, false);
          continue;
        }
        instance.addRecentLimited(key, JsonHelper.getInstance().toJson(map.get(key)), 5, false);
      }
    }
  }

  /**
   * Entries whose mimeType contains "video/" are collected as videos. Others with a non-empty id
   * go through fetchMediaToCache; otherwise path is used as the file path. Entries whose file resolves
   * to null are dropped.
   */
  public void uploadImages(ArrayList<ImageItem> items) {
    List<File> videoFiles = new ArrayList<>();
    List<File> imageFiles = new ArrayList<>();
    for (ImageItem item : items) {
      if (item.mimeType.contains("video/")) {
        videoFiles.add(new File(item.path));
        continue;
      }
      File file;
      if (TextUtils.isEmpty(item.id)) {
        file = new File(item.path);
      } else {
        file = MediaFileUtil.fetchMediaToCache(item.id);
      }
      if (file != null) {
        imageFiles.add(file);
      }
    }

    // 有视频时只上传视频，否则上传图片
    if (!videoFiles.isEmpty()) {
      // Videos and images use different upload categories and error strings, and the second
      // argument to onImagesLoaded tells the view which kind of URLs came back, true for video.
      addDisposable(repository.getFileUploadManager().addFilesAsync("product_video", videoFiles, new Callback<List<String>>() {
        @Override
        public void onError(Throwable e) {
          // The view is null-checked because the upload may finish after it is detached; with no
          // view the result is simply dropped.
          if (view != null) {
            view.onImageError(R.string.add_product_viode_error2);
          }
        }

        @Override
        public void onSuccess(List<String> urls) {
          if (view != null) {
            view.onImagesLoaded(urls, true);
          }
        }
      }));
    } else {
      // If every item was skipped, an empty list is still handed to addFilesAsync.
      addDisposable(repository.getFileUploadManager().addFilesAsync("product_img_origin", imageFiles, new Callback<List<String>>() {
        @Override
        public void onError(Throwable e) {
          if (view != null) {
            view.onImageError(R.string.add_product_image_error2);
          }
        }

        @Override
        public void onSuccess(List<String> urls) {
          if (view != null) {
            view.onImagesLoaded(urls, false);
          }
        }
      }));
    }
  }

  /**
   * isAdd picks between creating a combo product, whose returned id is written into
   * product.productId before the view is told, and updating one in place. Both failures go through
   * handleError, so only code 200051 shows a message.
   */
  public void saveProduct(boolean isAdd, final Product product, final int action) {
    if (isAdd) {
      addDisposable(repository.getProductManager().addComboProduct(product, new Callback<Long>() {
        @Override
        public void onError(Throwable e) {
          handleError(e);
        }

        @Override
        public void onSuccess(Long id) {
          product.productId = id;
          view.onSaveSucceeded(product, action);
        }
      }));
    } else {
      addDisposable(repository.getProductManager().updateComboProduct(product, new Callback<VoidResp>() {
        @Override
        public void onError(Throwable e) {
          handleError(e);
        }

        @Override
        public void onSuccess(VoidResp resp) {
          view.onSaveSucceeded(product, action);
        }
      }));
    }
  }

  /**
   * sourceProductId 0 saves a plain product; any other value saves a spec product and then copies
   * from the source through syncProductSkus before the view hears of success.
   */
  public void saveProductWithSkus(final Product product, final long sourceProductId, final int action, final boolean syncFlag) {
    if (sourceProductId == 0L) {
      addDisposable(repository.getProductManager().addProduct(product, new Callback<Long>() {
        @Override
        public void onError(Throwable e) {
          handleError(e);
        }

        @Override
        public void onSuccess(Long id) {
          product.productId = id;
          view.onSaveSucceeded(product, action);
        }
      }));
    } else {
      addDisposable(repository.getProductManager().addSpecProduct(product, new Callback<Long>() {
        @Override
        public void onError(Throwable e) {
          // Unlike the other saves, a spec save error skips handleError: showSpecWarning gets the
          // message for code 200051 and null for any other code.
          ApiException err = ApiException.wrap(e);
          String msg = err.getCode() == 200051 ? err.getMsg() : null;
          view.showSpecWarning(msg);
        }

        @Override
        public void onSuccess(Long id) {
          // A null id leaves product.productId as it was before the copy step.
          if (id != null) {
            product.productId = id;
          }
          syncProductSkus(product, sourceProductId, action, syncFlag);
        }
      }));
    }
  }

  /**
   * Only filled fields are sent: productId when positive, name and number when non-empty, while
   * corpId always comes from userSession.getCorpRead(). For example productId 0, name "Tea" and an
   * empty number checks the name alone.
   */
  public void checkProductNameAndNumber(long productId, final String productName, final String productNo) {
    final CheckProductNameAndNumber check = new CheckProductNameAndNumber();
    check.corpId = userSession.getCorpRead().getCorpId();
    if (productId > 0L) {
      check.productId = productId;
    }

    if (!TextUtils.isEmpty(productName)) {
      check.productName = productName;
    }

    if (!TextUtils.isEmpty(productNo)) {
      check.productNo = productNo;
    }

    addDisposable(repository.getProductManager().checkProductNameExists(check, new Callback<Boolean>() {
      @Override
      public void onError(Throwable e) {
        view.hideProgress();
      }

      @Override
      public void onSuccess(Boolean exists) {
        // If both name and number were sent and a match exists, only the name message shows
        // because that check runs first. A false result shows nothing and, unlike onError, does
        // not call hideProgress.
        if (exists && !TextUtils.isEmpty(productName)) {
          view.showMessage(view.getString(R.string.is_exit_same_product_name));
        } else if (exists && !TextUtils.isEmpty(productNo)) {
          view.showMessage(view.getString(R.string.is_exit_same_product_number));
        }
      }
    }));
  }

  /**
   * Below Android 10 (API 29) the first item is compressed with FFmpeg into a random .mp4 in the
   * cache directory, and VideoCompressTask with its progress callback carries the list and output
   * path until uploadImages runs.
   */
  public void uploadMedia(ArrayList<ImageItem> list) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      String path = MediaFileUtil.getImageCacheDir() + File.separator + UUID.randomUUID() + ".mp4";
      VideoUtils.loadFFmpeg(new VideoCompressTask(this, list, path));
    } else {
      // Android 10 及以上：带 id 的相册文件先通过 URI 复制到缓存目录再上传
      if (TextUtils.isEmpty(list.get(0).id)) {
        // An item without id already has a usable path, so it is uploaded as is.
        uploadImages(list);
      } else {
        EventDispatcher.getInstance().postWork(() -> compressVideoThenUpload(list));
      }
    }
  }

  public void loadProductByCode(String code, long productId) {
    // The barcode lookup runs only for a non-empty code while bit 0x1000 of departmentFlag is set;
    // a failed lookup or a null result falls back to loadProduct(productId), and a hit binds a new
    // local product together with the returned entity.
    if (!TextUtils.isEmpty(code) && (userSession.getCorporationSetting().departmentFlag & 0x1000L) != 0L) {
      addDisposable(repository.getProductManager().getProductByBarcode(code, new Callback<ProductEntityVo>() {
        @Override
        public void onError(Throwable e) {
          loadProduct(productId);
        }

        @Override
        public void onSuccess(ProductEntityVo entityVo) {
          if (entityVo != null) {
            showProductWithSetting(LocalManager.getInstance().createProduct(), entityVo);
          } else {
            loadProduct(productId);
          }
        }
      }));
    } else {
      loadProduct(productId);
    }
  }

  public void loadSkuList(String key, final boolean flag) {
    // showError("") is called before the request, and hideProgress follows it on both outcomes;
    // flag is passed through unchanged to onSkuModelsChanged.
    view.showError("");
    addDisposable(repository.getProductManager().loadSkuModels(key, new Callback<List<ProductSkuModel>>() {
      @Override
      public void onError(Throwable e) {
        view.hideProgress();
      }

      @Override
      public void onSuccess(List<ProductSkuModel> models) {
        view.hideProgress();
        view.onSkuModelsChanged(models, flag);
      }
    }));
  }

  /**
   * onBatchToggleBlocked gets true when the product has at least one combined SKU. On failure
   * uncheckBatch is called only when flag is false.
   */
  public void loadCombineSkus(long productId, final boolean flag) {
    view.showError("");
    addDisposable(repository.getProductManager().getCombineProduct(productId, new Callback<List<CombineSkuRes>>() {
      @Override
      public void onError(Throwable e) {
        view.hideProgress();
        if (!flag) {
          view.uncheckBatch();
        }
      }

      @Override
      public void onSuccess(List<CombineSkuRes> combineSkus) {
        view.hideProgress();
        view.onBatchToggleBlocked(combineSkus.size() > 0, flag);
      }
    }));
  }

  public void saveSkuList(final String key, List<ProductSkuModel> models) {
    view.showError("");
    // On success the same key is handed on to onBigDataAction; on failure only hideProgress runs.
    addDisposable(repository.getProductManager().saveSkuModels(key, models, new Callback<VoidResp>() {
      @Override
      public void onError(Throwable e) {
        view.hideProgress();
      }

      @Override
      public void onSuccess(VoidResp resp) {
        view.hideProgress();
        view.onBigDataAction(key);
      }
    }));
  }

  public void setOfflineMode(boolean offlineMode) {
    this.offlineMode = offlineMode;
  }

  public void updateProduct(final Product product, final int action) {
    addDisposable(repository.getProductManager().updateProduct(product, new Callback<VoidResp>() {
      @Override
      public void onError(Throwable e) {
        handleError(e);
      }

      @Override
      public void onSuccess(VoidResp resp) {
        view.onSaveSucceeded(product, action);
      }
    }));
  }

  /**
   * productId -1 means a new product, shown without any fetch. Otherwise the product is loaded,
   * and with status bit 0x40 one more request runs before display: online it asks whether orders
   * exist and passes the answer to setChildLocked, offline it fills sub-product prices.
   */
  public void loadProduct(final long productId) {
    if (productId == -1L) {
      showProductWithSetting(LocalManager.getInstance().createProduct(), null);
    } else {
      // 加载商品
      addDisposable(repository.getProductManager().getProductWithFilter(productId, true, new Callback<Product>() {
        @Override
        public void onError(Throwable e) {
          view.finishAfterError();
        }

        @Override
        public void onSuccess(Product product) {
          if (!offlineMode && (product.productStatus & 0x40L) != 0L) {
            addDisposable(repository.getOrderManager().queryHasAddOrder(productId, new Callback<Boolean>() {
              @Override
              public void onError(Throwable e) {
                view.finishAfterError();
              }

              @Override
              public void onSuccess(Boolean locked) {
                view.setChildLocked(locked);
                showProductWithSetting(product, null);
              }
            }));
          } else if (offlineMode && (0x40L & product.productStatus) != 0L) {
            addDisposable(repository.getProductManager().batchQueryPrice(productId, new Callback<List<SubPriceEntity>>() {
              @Override
              public void onError(Throwable e) {
                view.finishAfterError();
              }

              @Override
              public void onSuccess(List<SubPriceEntity> prices) {
                // Each sub-product takes the price list of the first entry with the same
                // productId, picked by its unitIndex; for example unitIndex 1 takes the second
                // unit model. Sub-products without a match keep their prices.
                if (prices != null && !prices.isEmpty()) {
                  for (SubProduct subProduct : product.subProducts) {
                    for (SubPriceEntity entity : prices) {
                      if (subProduct.productId == entity.productId) {
                        subProduct.priceList = entity.productUtilInfoModels.get(subProduct.unitIndex).priceList;
                        break;
                      }
                    }
                  }
                }
                // The product is shown even when no prices came back.
                showProductWithSetting(product, null);
              }
            }));
          } else {
            showProductWithSetting(product, null);
          }
        }
      }));
    }
  }

  @Subscribe
  public void onComboProductUpdateEvent(ProductManager.ProductChangedEvent event) {
    // The list is read back from the ProductManager; the event's own contents are not used.
    view.onSubProductsLoaded(repository.getProductManager().getSubProducts());
  }

  @Override
  public void onDestroy() {
    // Unregistering before the base cleanup stops further events from reaching a presenter that is
    // being torn down.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
