/*
 * Sends a batch request through the product manager, either a batch copy or the multi-price call,
 * and passes the server's string reply to the view. Each call registers its subscription with
 * addDisposable and hides progress on both success and failure.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;

import javax.inject.Inject;

public class CopyProductBatchPresenter extends BasePresenter<CopyProductBatchView> implements CopyProductBatchPresenterContract {

    @Inject
    CopyProductBatchPresenter() {

    }

    @Override
    public void batchCopy(FastCpBatchCpProductRequest request) {
        // Called with an empty string before the request is sent, as the other presenters in this
        // package also do.
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().batchCpProduct(request, new Callback<String>() {
            @Override
            public void onSuccess(String resp) {
                view.showCopyResult(resp);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Failure only hides progress; the throwable is dropped, so the view gets no
                // result call.
                view.hideProgress();
            }
        }));
    }

    @Override
    public void batchUpdate(FastCpBatchCpProductRequest request) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().getMultiPriceMessage(request, new Callback<String>() {
            @Override
            public void onSuccess(String resp) {
                view.showUpdateResult(resp);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // As in batchCopy, an error reaches the view only as the end of progress.
                view.hideProgress();
            }
        }));
    }
}
