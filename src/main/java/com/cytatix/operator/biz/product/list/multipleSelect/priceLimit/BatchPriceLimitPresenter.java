/*
 * Sends the batch limit-price request through the injected ProductManager. Progress is hidden on
 * both outcomes, while only success calls onModifySuccess, so a failure leaves the screen and its
 * input in place.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

public class BatchPriceLimitPresenter extends BasePresenter<BatchPriceLimitActivity> {

    @Inject
    ProductManager apiService;

    @Inject
    BatchPriceLimitPresenter() {
    }

    public void submitBatchLimit(BatchProductRequest req) {
        view.showError("");
        addDisposable(apiService.batchUpdateProducts(req, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp data) {
                view.hideProgress();
                view.onModifySuccess();
            }
        }));
    }
}
