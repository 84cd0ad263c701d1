/*
 * Does the network work for AddRemarkActivity: it uploads picked images and saves a remark through
 * a different manager for each kind of remark. Every save method except saveRemarkSilently sets a
 * saving status and hides progress when done. They call onSaveSuccess only on success; on failure
 * they just hide progress and show no message. Each request's subscription is registered through
 * addDisposable.
 */
package com.cytatix.operator.biz.shoppingCart.addremark;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.MediaFileUtil;
import com.branovo.operator.R;
import com.lzy.imagepicker.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddRemarkPresenter extends BasePresenter<AddRemarkActivity> {

    public void uploadImages(ArrayList<ImageItem> images) {
        // Clears any error first, then turns each picked item into a file.
        view.showError("");
        List<File> imageFiles = new ArrayList<>();
        for (ImageItem image : images) {
            File imageFile;
            // Items without an id are read from their path, and items with an id are copied to
            // cache first. A null file is skipped, so the upload may receive fewer files than were
            // picked, or none.
            if (TextUtils.isEmpty(image.id)) {
                imageFile = new File(image.path);
            } else {
                imageFile = MediaFileUtil.fetchMediaToCache(image.id);
            }
            if (imageFile != null) {
                imageFiles.add(imageFile);
            }
        }

        // Uploads under the "product_img_origin" key. On success the returned URLs go to the view;
        // on failure the view shows add_product_image_error2 and turns its loading state off.
        addDisposable(KpApp.getAppComponent().getDataManager().getFileUploadManager().addFilesAsync(
                "product_img_origin",
                imageFiles, new Callback<List<String>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                        view.onImageLoadError(R.string.add_product_image_error2);
                    }

                    @Override
                    public void onSuccess(List<String> imageUrls) {
                        view.hideProgress();
                        view.onImagesUploaded(imageUrls);
                    }
                }));
    }

    public void saveOrderRemark(long orderId, String remark) {
        view.setStatus(R.string.saving);
        // Used by type 44, through the delivery manager.
        addDisposable(KpApp.getAppComponent().getDataManager().getDeliveryManager().remarkDeliveryOrder(orderId, remark, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                view.hideProgress();
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    public void saveRemarkSilently(long orderId, String remark) {
        // Used by type 54, through OfflineOrderManager from the manager registry. No saving status
        // is shown and errors are ignored, so the screen simply stays open when the update fails.
        addDisposable(KpApp.getAppComponent().getManagerRegistry().getManager(OfflineOrderManager.class).updateRemarkAsync(orderId, remark,
                new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp resp) {
                        view.onSaveSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                }));
    }

    /**
     * Sends the remark and the comma-joined image string of a sale order. Type 39 uses the same
     * shape for a stock order.
     */
    public void saveOrderRemarkWithImages(long orderId, String remark, String imageUrl) {
        view.setStatus(R.string.saving);
        // The activity calls this for type 25 only; type 39 goes to saveProductRemarkWithImages.
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().updateOrderRemark(orderId, remark, imageUrl,
                new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp resp) {
                        view.hideProgress();
                        view.onSaveSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                    }
                }));
    }

    public void saveProductRemarkWithImages(long orderId, String remark, String imageUrl) {
        view.setStatus(R.string.saving);
        // Called for type 39; the activity's orderId is passed to the stock manager.
        addDisposable(KpApp.getAppComponent().getDataManager().getStockManager().updateStockRemark(orderId, remark, imageUrl,
                new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp resp) {
                        view.hideProgress();
                        view.onSaveSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                    }
                }));
    }

    /**
     * The same flow as saveOrderRemark, but for a transfer order.
     */
    public void saveItemRemark(long orderId, String remark) {
        view.setStatus(R.string.saving);
        // Called for type 46.
        addDisposable(KpApp.getAppComponent().getDataManager().getTransferManager().updateOrderRemark(orderId, remark, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideProgress();
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }
}
