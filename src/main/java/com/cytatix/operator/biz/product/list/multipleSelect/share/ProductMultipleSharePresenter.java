/*
 * Wraps the two network requests behind the multi-product share screen and reports results back to
 * the attached activity through view. loadShareImage fetches the card image for the product ids
 * and either shows it or closes the screen. requestShareCode fetches a share code and passes its
 * codeId to onShareCodeReceived. Both requests are registered with addDisposable, and each
 * callback hides progress first.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProductMultipleSharePresenter extends BasePresenter<ProductMultipleShareActivity> {


    @Inject
    CorporationManager shopService;

    @Inject
    ProductManager productRepository;

    @Inject
    public ProductMultipleSharePresenter() {
    }

    /**
     * 异步获取图片数据
     */
    public void loadShareImage(List<Long> productIds) {
        view.showError("");
        addDisposable(productRepository.getMultiProductShareImage(productIds, new Callback<WebPrintBase64Res>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                // A failed image load ends the screen outright; nothing here retries it.
                view.finish();
            }

            @Override
            public void onSuccess(WebPrintBase64Res webPrintBase64Res) {
                view.hideProgress();
                view.showShareImage(webPrintBase64Res);
            }
        }));
    }


    /**
     * 异步获取分享码
     */
    public void requestShareCode(Map<String, Object> params) {
        view.showError("");
        addDisposable(shopService.loadCustomCodeId(params, new Callback<FlowerCodeIdResp>() {
            @Override
            public void onError(Throwable throwable) {
                // On failure only progress is hidden and no code is delivered, so the activity's
                // shareCode stays null and the next share-link click requests a code again.
                view.hideProgress();
            }

            @Override
            public void onSuccess(FlowerCodeIdResp flowerCodeIdResp) {
                view.hideProgress();
                view.onShareCodeReceived(flowerCodeIdResp.codeId);
            }
        }));
    }
}
