/*
 * Sends a batch request to ProductManager and reports back to the activity: on success it hides
 * progress and calls finishWithSuccess, which closes the screen; on error it only hides progress,
 * so the screen stays open for another attempt. The returned disposable is passed to
 * addDisposable.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

public class BatchInventoryWarningPresenter extends BasePresenter<BatchInventoryWarningActivity> {

    @Inject
    ProductManager productApi;

    @Inject
    BatchInventoryWarningPresenter() {
    }

    public void submitBatchUpdate(BatchProductRequest request) {
        view.showError("");
        addDisposable(productApi.batchUpdateProducts(request, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp result) {
                view.hideProgress();
                view.finishWithSuccess();
            }
        }));
    }
}
