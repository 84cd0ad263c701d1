/*
 * Builds a shareable product card from a product photo, the store name and logo, the product title
 * and a code image fetched from the server. It lets the user page through the product's photos,
 * save the card to the gallery, or share it to WeChat. initPage reads the serialized product and
 * defers setup until rlBody has been laid out; initViews then downloads the current photo on an
 * RxJava io thread and requests the code image through CorporationManager. The flags imageReady
 * and flowerCodeReady gate the save and WeChat actions. rootCode is captured on a worker thread
 * through EventDispatcher, with toasts and the share call posted back to the main thread.
 */
package com.cytatix.operator.biz.product;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FileUploadManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.glide.GlideApp;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.ImageSizeUtil;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ShareProductImageActivity extends BaseBizActivity {
    /**
     * Supplies the corporation record (name, logo, id, custom-cloud switch) and the network calls
     * for code ids, code images and cloud info.
     */
    @Inject
    CorporationManager corpService;
    @Inject
    SessionManager staffManager;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_flower_code)
    ImageView ivFlowerCode;
    @BindView(R.id.iv_product_image)
    ImageView ivProductImage;
    @BindView(R.id.root_code)
    LinearLayout rootCode;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_custom)
    LinearLayout llCustom;

    /**
     * Measured size of rlBody, taken once after layout and used as the bounds for ivImage; both
     * stay 0 if that measurement reported a width of 0.
     */
    private int bodyWidth;
    private int bodyHeight;

    private Product product;

    /**
     * URL of the photo currently shown; it is resolved through FileUploadManager.getUrl before
     * download.
     */
    private String imageUrl = "";
    /**
     * Position in product.imageList; the left arrow is hidden at 0 and the right arrow at size -
     * 1.
     */
    private int imageIndex = 0;
    /**
     * Becomes true only when a posted applyProductBitmap or applyProductFile runs, so it is still
     * false between the download finishing and that layout post executing.
     */
    private boolean imageReady;
    private File imageFile;
    /**
     * Empty until the custom-cloud id request succeeds; sendShareImage returns without sharing
     * while it is empty.
     */
    private String flowerCodeId = "";

    /**
     * Volatile because saveImageToLocal reads it on a worker thread.
     */
    private volatile boolean flowerCodeReady;

    /**
     * Stored after loadGoods so onLoadFailed can hand it back to ImageLoader.loadImage.
     */
    private Target<Bitmap> glideTarget;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_product_image);

        product = (Product) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product"));
        // If the extra yields no product the page closes; the return keeps waitForLayout and
        // initViews, which dereference product, from running.
        if (product == null) {
            finish();
            return;
        }

        waitForLayout();
        // The custom option is hidden when the custom cloud is on and shown otherwise.
        llCustom.setVisibility(corpService.getCorpRead().isOpenCustomCloud() ? View.GONE : View.VISIBLE);
    }

    // 等待绘制完成
    private void waitForLayout() {
        // post queues onBodyMeasured behind the pending layout pass, so measured sizes are
        // available when it runs.
        rlBody.post(this::onBodyMeasured);
    }

    private void onBodyMeasured() {
        // rlBody is nulled by the binding's unbind; in that case the page finishes instead of
        // building views.
        if (rlBody != null) {
            // A zero width leaves bodyWidth and bodyHeight at 0, but initViews still runs.
            if (rlBody.getMeasuredWidth() != 0) {
                bodyWidth = rlBody.getMeasuredWidth();
                bodyHeight = rlBody.getMeasuredHeight();
            }

            initViews();
        } else {
            finish();
        }
    }

    private void showSaveResult(boolean success) {
        if (success) {
            showToastRes(R.string.save_image_succeed);
        } else {
            showToastRes(R.string.save_image_failed);
        }
    }

    private void sendBitmapToWeChat(Bitmap bitmap) {
        hideProgress();
        // Called on the main thread via postMain from captureAndShare; the captured card bitmap is
        // the only content passed.
        WxApiManager.getInstance().shareContentWithScene(
                "", "", bitmap, "", 2002);
    }

    // 下载商品图片到本地文件
    private Boolean loadFlowerCodeImage() throws Exception {
        try {
            // submit().get() blocks until Glide has the file, so this must run off the main
            // thread, as loadProductImage arranges with Schedulers.io(); any failure becomes false
            // rather than an Rx error.
            imageFile = Glide.with(this).asFile().load(FileUploadManager.getUrl(imageUrl)).submit().get();
        } catch (Exception e) {
            return false;
        }

        return imageFile != null;
    }

    // 商品图片加载完成
    private void onProductImageLoaded(Boolean success) throws Exception {
        if (success) {
            pb.setVisibility(View.GONE);
            // size holds width at index 0 and height at index 1, as the ratio in showSizedImage
            // relies on.
            int[] size = BitmapUtils.getImageSize(imageFile.getAbsolutePath());
            ImageSizeUtil.fitImageSize(size, ivImage, bodyWidth, bodyHeight);
            GlideApp.fromActivity(this)
                    .load(imageFile)
                    .into(ivImage);
            // The same file fills the card's ivProductImage with an aspect-scaled height, which
            // also marks imageReady.
            showSizedImage(imageFile, size);
        } else {
            // A failed download falls back to the bundled default picture.
            showDefaultImage();
        }
    }

    // 加载商品图片出现异常
    private void onProductImageError(Throwable throwable) throws Exception {
        // Errors that reach the Rx error path get the same default picture.
        showDefaultImage();
    }

    // 应用商品图片
    private void applyProductBitmap(int height, Bitmap bitmap) {
        // The view may have been unbound by the time this posted call runs; imageReady is still
        // set either way.
        if (ivProductImage != null) {
            ((LinearLayout.LayoutParams) ivProductImage.getLayoutParams()).height = height;
            ivProductImage.setImageBitmap(bitmap);
        }
        imageReady = true;
    }

    // 应用商品图片
    private void applyProductFile(int height, File file) {
        if (ivProductImage != null) {
            ((LinearLayout.LayoutParams) ivProductImage.getLayoutParams()).height = height;
            GlideApp.fromActivity(this)
                    .load(file)
                    .into(ivProductImage);
        }
        imageReady = true;
    }

    private void saveImageToLocal() {
        // Runs on a worker thread through postWork, so every toast is sent back with postMain.
        if (!imageReady) {
            EventDispatcher.getInstance().postMain(() -> showToastRes(R.string.share_product_image_error));
            return;
        }

        if (!flowerCodeReady) {
            EventDispatcher.getInstance().postMain(() -> showToastRes(R.string.load_sore_flower_code_error));
            return;
        }

        // rootCode is null after unbind; nothing is captured or saved then.
        if (rootCode == null) {
            return;
        }

        // Renders the whole card (photo, store info, title and code) into one bitmap.
        Bitmap bitmap = BitmapUtils.captureViewDefault(rootCode);

        boolean success = true;
        try {
            // A failed save is logged and reported as a failure toast rather than thrown.
            MediaFileUtil.saveBitmap(this, bitmap);
        } catch (Exception e) {
            Logger.logThrowable(e);
            success = false;
        }

        // The lambda needs an effectively final copy of the flag.
        boolean finalSuccess = success;
        EventDispatcher.getInstance().postMain(() -> showSaveResult(finalSuccess));
    }

    private void captureAndShare() {
        // The capture runs on the worker thread and only the share call returns to the main
        // thread.
        Bitmap bitmap = BitmapUtils.captureViewDefault(rootCode);
        EventDispatcher.getInstance().postMain(() -> sendBitmapToWeChat(bitmap));
    }

    /**
     * Shared by both code-loading paths in loadFlowerCode; flowerCodeReady turns true only after
     * the decoded bitmap is set on ivFlowerCode.
     */
    private final Callback<byte[]> flowerCodeCallback = new Callback<byte[]>() {
        @Override
        public void onError(Throwable throwable) {
            flowerCodeReady = false;
            showToastRes(R.string.load_sore_flower_code_error);
        }

        @Override
        public void onSuccess(byte[] bytes) {
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                ivFlowerCode.setImageBitmap(bitmap);
                flowerCodeReady = true;
            } catch (Exception e) {
                e.printStackTrace();
                // A decoding exception leaves the flag false, so save and share keep refusing.
                flowerCodeReady = false;
                showToastRes(R.string.load_sore_flower_code_error);
            }
        }
    };

    // 绑定店铺与商品信息
    private void bindProductInfo() {
        tvStoreName.setText(corpService.getCorpRead().getCorpName());
        tvProductTitle.setText(ProductHelper.buildDisplayName(product, true));
        ImageLoader.getInstance().loadWithPlaceholder("user_header_img", corpService.getCorpRead().getCorpLogo(), ivLogo,
                R.mipmap.default_store_logo, R.mipmap.default_store_logo, false);
        // The code request starts here, after the store and product text are bound.
        loadFlowerCode();
    }

    // 初始化页面参数
    private void initViews() {
        // The first image is the default; a nonzero selected_image replaces it only when it is in
        // range. With 3 images and selected_image 2, imageIndex becomes 2 and the right arrow is
        // hidden; with selected_image 5, imageIndex stays 0.
        imageUrl = product.getFirstImage();
        int selectedImage = getIntent().getIntExtra("selected_image", 0);
        if (selectedImage != 0 && selectedImage < product.imageList.size()) {
            imageIndex = selectedImage;
            imageUrl = product.imageList.get(selectedImage);
        }

        ivLeft.setVisibility(imageIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        // An empty list hides the right arrow as well.
        ivRight.setVisibility(imageIndex == product.imageList.size() - 1 || product.imageList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        // The photo download starts asynchronously, then the card text and code request follow.
        loadProductImage();
        bindProductInfo();
    }

    private void loadFlowerCode() {
        // With the custom cloud on, the code takes two requests: first a code id for this staff
        // and product, then the image for that id.
        if (corpService.getCorpRead().isOpenCustomCloud()) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", 5);
            params.put("corpId", corpService.getCorpRead().getCorpId());
            params.put("staffId", staffManager.getStaffId());
            params.put("productId", product.productId);
            addDisposable(corpService.loadCustomCodeId(params, new Callback<FlowerCodeIdResp>() {
                @Override
                public void onError(Throwable throwable) {
                    Logger.logThrowable(throwable);
                    showToastRes(R.string.get_flowercode_failed);
                }

                @Override
                public void onSuccess(FlowerCodeIdResp resp) {
                    // Kept for sendShareImage, which needs it for the mini-program share.
                    flowerCodeId = resp.codeId;
                    // The nested request is registered with addDisposable too, so it is disposed
                    // along with the page's other requests.
                    addDisposable(corpService.loadQrCode(flowerCodeId, "", 0L, flowerCodeCallback));

                }
            }));
        } else {
            // Without the custom cloud, one request fetches the code image by staff and product
            // id.
            addDisposable(corpService.loadWxQrCode(staffManager.getStaffId(), product.productId, 0L, "", flowerCodeCallback));
        }
    }

    // 展示默认图片
    private void showDefaultImage() {
        // The default picture fills both the large preview and the card image, which also sets
        // imageReady.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_share_logo);
        ivImage.setImageBitmap(bitmap);
        showPreviewImage(bitmap);
        pb.setVisibility(View.GONE);
    }

    private void loadProductImage() {
        try {
            // Clearing imageReady before each download makes save and share refuse while a new
            // photo is loading.
            imageReady = false;
            pb.setVisibility(View.VISIBLE);
            // The download runs on an io thread and its result is delivered on the main thread to
            // onProductImageLoaded or onProductImageError.
            addDisposable(Observable.fromCallable(this::loadFlowerCodeImage)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onProductImageLoaded, this::onProductImageError));
        } catch (Exception ignored) {
            // Only exceptions thrown while setting up the chain land here; later failures go to
            // onProductImageError.
            showDefaultImage();
        }
    }

    // 按图片比例展示商品图
    private void showPreviewImage(Bitmap bitmap) {
        // Scales the height to the view width, e.g. width 600 with an 800x1200 bitmap gives
        // 600*1200/800 = 900; integer division truncates.
        int productHeight = ivProductImage.getMeasuredWidth() * bitmap.getHeight() / bitmap.getWidth();
        // The new height and image are applied in a post, after the current layout work.
        ivProductImage.post(() -> applyProductBitmap(productHeight, bitmap));
    }

    // 显示加载后图片
    private void showSizedImage(File file, int[] size) {
        // Same scaling as showPreviewImage, using the decoded file dimensions.
        int productHeight = ivProductImage.getMeasuredWidth() * size[1] / size[0];
        ivProductImage.post(() -> applyProductFile(productHeight, file));
    }

    private void loadShareImage() {
        // Without WeChat installed, only a toast is shown and nothing is loaded.
        if (!WxApiManager.getInstance().isInstalled()) {
            showToastRes(com.jxccp.ui.R.string.msg_wx_not_install);
            return;
        }

        // Glide loads the photo as a bitmap sized 500 by 400.
        RequestOptions options = RequestOptions.overrideOf(500, 400);
        Target<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // When the photo can't be loaded, the default picture is shared instead.
                sendShareImage(BitmapFactory.decodeResource(getResources(), R.mipmap.default_share_logo));
                ImageLoader.getInstance().loadImage(ShareProductImageActivity.this, glideTarget);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                sendShareImage(bitmap);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };

        ImageLoader.getInstance().loadGoods(this, imageUrl, options, target);

        glideTarget = target;
    }

    private void sendShareImage(Bitmap bitmap) {
        // The custom-cloud share needs both flowerCodeId and the cloud info's miniOriginalId.
        if (corpService.getCorpRead().isOpenCustomCloud()) {
            if (TextUtils.isEmpty(flowerCodeId)) {
                return;
            }

            addDisposable(corpService.loadCustomCloudInfo(new Callback<CustomCloudInfo>() {
                @Override
                public void onSuccess(CustomCloudInfo customCloudInfo) {
                    String title = ProductHelper.buildDisplayName(product, true);
                    WxApiManager.getInstance().shareMiniProgram(flowerCodeId, customCloudInfo.miniOriginalId, title, "", bitmap);
                }

                @Override
                public void onError(Throwable throwable) {

                }
            }));
        } else {
            // Otherwise the product id is passed as text along with the display name and bitmap.
            String title = ProductHelper.buildDisplayName(product, true);
            WxApiManager.getInstance().shareWithDefaultStaff(String.valueOf(product.productId), title, "", bitmap, 2);
        }
    }


    /**
     * ButterKnife wires these ids to this method in the generated binding.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.ll_custom, R.id.ll_save_local, R.id.ll_to_weChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                switchImage(true);
                break;
            case R.id.iv_right:
                switchImage(false);
                break;
            case R.id.ll_custom:
                loadShareImage();
                break;
            case R.id.ll_save_local:
                saveImageLocally();
                break;
            case R.id.ll_to_weChat:
                shareToWeChat();
                break;
        }
    }

    private void saveImageLocally() {
        // Capturing and writing the file are moved off the main thread.
        EventDispatcher.getInstance().postWork(this::saveImageToLocal);
    }

    private void shareToWeChat() {
        // These checks run on the main thread before any capture is queued.
        if (!imageReady) {
            showToastRes(R.string.share_product_image_error);
            return;
        }

        if (!flowerCodeReady) {
            showToastRes(R.string.load_sore_flower_code_error);
            return;
        }

        showError("");
        EventDispatcher.getInstance().postWork(this::captureAndShare);
    }

    /**
     * Moves one step and reloads. With 3 images at index 1, toLeft gives index 0, hides the left
     * arrow, shows the right one and downloads image 0.
     */
    private void switchImage(boolean toLeft) {
        if (toLeft) {
            // Lists of 0 or 1 images never move.
            if (imageIndex == 0 || product.imageList.size() <= 1) {
                return;
            }

            imageIndex--;
        } else {
            if (imageIndex == product.imageList.size() - 1 || product.imageList.size() <= 1) {
                return;
            }

            imageIndex++;
        }

        ivLeft.setVisibility(imageIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        ivRight.setVisibility(imageIndex == product.imageList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        imageUrl = product.imageList.get(imageIndex);
        loadProductImage();
    }

    @Override
    public boolean needsInjection() {
        // Returning true flags this page as having @Inject fields, corpService and staffManager,
        // to fill.
        return true;
    }
}
