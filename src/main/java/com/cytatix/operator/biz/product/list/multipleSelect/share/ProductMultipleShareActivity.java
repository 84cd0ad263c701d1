/*
 * Shows a share card for a list of product ids and offers three actions on it. On start the
 * presenter downloads the card as base64, and showShareImage decodes it into cardImage; a failed
 * download ends the activity. The share-link action first asks the presenter for a share code,
 * which comes back through onShareCodeReceived and is cached in shareCode, so later clicks skip
 * the request. Each action snapshots cardImage into a bitmap on the io scheduler and handles the
 * result on the main thread, and every subscription is handed to addDisposable.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.databinding.ActivityProductMultipleShareBinding;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProductMultipleShareActivity extends BaseMvpBindingActivity<ActivityProductMultipleShareBinding, ProductMultipleSharePresenter> {

    @Inject
    CorporationManager shopService;
    @Inject
    ProductMultipleSharePresenter presenter;

    private List<Long> productIds;


    /**
     * Null until the presenter delivers a code; once set it is reused for every later share-link
     * click and passed as the first argument of shareWithDefaultStaff.
     */
    private String shareCode;

    /**
     * Without a cached code, builds the request map (type 6, the current staff id and the product
     * id list) and lets the presenter fetch the code; the share then happens in
     * onShareCodeReceived. With a cached code it shares at once.
     */
    private void onShareClicked(View view) {
        if (TextUtils.isEmpty(shareCode)) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", 6);
            params.put("staffId", SessionManager.getInstance().getStaffId());
            params.put("productIds", productIds);
            presenter.requestShareCode(params);
        } else {
            loadShareImage();
        }
    }

    private void onSaveClicked(View view) {
        saveShareImage();
    }


    private void onShareImageClicked(View view) {
        shareCapturedImage();
    }

    @Override
    protected ProductMultipleSharePresenter createPresenter() {
        return presenter;
    }

    private void onShareImageError(Throwable throwable) throws Exception {
        showToastRes(R.string.share_failed);
    }

    /**
     * captureBitmap, saveBitmapToGallery and captureShareBitmap all snapshot cardImage at its
     * measured size, so the view must already have been measured; any exception they throw reaches
     * the subscriber's error handler.
     */
    private Bitmap captureBitmap() throws Exception {
        return BitmapUtils.captureView(binding.cardImage, binding.cardImage.getMeasuredWidth(),
                binding.cardImage.getMeasuredHeight(), false);
    }

    private Boolean saveBitmapToGallery() throws Exception {
        Bitmap bitmap = BitmapUtils.captureView(binding.cardImage, binding.cardImage.getMeasuredWidth(),
                binding.cardImage.getMeasuredHeight(), false);
        MediaFileUtil.saveBitmap(activity, bitmap);
        return true;
    }

    private void onSaveSucceeded(Boolean saved) throws Exception {
        if (saved) {
            showToastRes(R.string.save_image_succeed);
        }
    }


    private void onSaveFailed(Throwable throwable) throws Exception {
        showToastRes(R.string.save_image_failed);
    }

    private Bitmap captureShareBitmap() throws Exception {
        return BitmapUtils.captureView(binding.cardImage, binding.cardImage.getMeasuredWidth(),
                binding.cardImage.getMeasuredHeight(), false);
    }

    /**
     * Sends the captured card with the cached share code and a title formatted with the number of
     * selected products; the empty string and the 7 are passed through unchanged.
     */
    private void sendShareBitmap(Bitmap bitmap) throws Exception {
        WxApiManager.getInstance().shareWithDefaultStaff(shareCode,
                getString(R.string.multi_product_share_title, productIds.size()), "",
                bitmap, 7);
    }


    private void onShareCaptureError(Throwable throwable) throws Exception {
        showToastRes(R.string.share_failed);
    }

    private void shareCapturedImage() {
        addDisposable(Observable.fromCallable(this::captureBitmap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    WxApiManager.getInstance().shareContentWithScene("", "", bitmap, "", 2002);
                }, this::onShareImageError));
    }

    /**
     * The id list is serialized into the "product_id" extra, and initExtras reads the same key, so
     * both must change together.
     */
    public static void launch(Context context, List<Long> productIds) {
        Intent intent = new Intent(context, ProductMultipleShareActivity.class);
        intent.putExtra("product_id", SerializeUtil.serialize(productIds));
        context.startActivity(intent);
    }


    /**
     * 供{@link ProductMultipleSharePresenter#requestShareCode(Map)}调用
     */
    public void onShareCodeReceived(String codeId) {
        this.shareCode = codeId;
        loadShareImage();
    }

    public void saveShareImage() {
        addDisposable(Observable.fromCallable(this::saveBitmapToGallery)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onSaveSucceeded,
                        this::onSaveFailed
                ));
    }

    /**
     * Unlike the presenter's loadShareImage, which downloads the card, this method downloads
     * nothing: it captures the card already on screen and sends it with the cached code.
     */
    public void loadShareImage() {
        addDisposable(Observable.fromCallable(this::captureShareBitmap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::sendShareBitmap, this::onShareCaptureError));
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        productIds = (List<Long>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_id"));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.shareUrlLayout.setOnClickListener(this::onShareClicked);
        binding.shareSaveLayout.setOnClickListener(this::onSaveClicked);
        binding.shareImageLayout.setOnClickListener(this::onShareImageClicked);
    }

    @Override
    protected void initViews() {
        binding.shareUrlLayout.setVisibility(shopService.getCorpRead().isOpenCustomCloud() ? View.GONE : View.VISIBLE);
        // Starts the base64 download; on success the presenter calls showShareImage, and on
        // failure it finishes this activity.
        presenter.loadShareImage(productIds);
    }

    @Override
    protected ActivityProductMultipleShareBinding createBinding() {
        return ActivityProductMultipleShareBinding.inflate(getLayoutInflater());
    }

    public void showShareImage(WebPrintBase64Res webPrintBase64Res) {
        try {
            // bottomLayout is revealed only after the base64 data decodes; a decode exception
            // leaves bottomLayout as it was and shows a toast instead.
            binding.cardImage.setImageBitmap(printer.image.ImageUtils.decodeBase64Bitmap(webPrintBase64Res.data));
            binding.bottomLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            showToastRes(R.string.decode_image_data_error);
        }
    }
}
