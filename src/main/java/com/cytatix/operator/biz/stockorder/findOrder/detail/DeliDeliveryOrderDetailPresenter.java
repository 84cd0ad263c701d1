/*
 * Presenter for the detail screen. saveOrder fills a request with the order number, the sureSave
 * flag as stockStatus and the warehouse id, then submits it through the stock repository. Success
 * hides the progress and calls showSaveSuccess on the activity. Failure only hides the progress,
 * so the status and both buttons stay as they were and the user can try again.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

import javax.inject.Inject;
import javax.inject.Provider;

public class DeliDeliveryOrderDetailPresenter extends BasePresenter<DeliDeliveryOrderDetailActivity> {
    @Inject
    StockManager repository;
    @Inject
    Provider<DeliSaveOrderReq> reqProvider;

    @Inject
    DeliDeliveryOrderDetailPresenter() {

    }

    public void saveOrder(String orderNo,
                          boolean sureSave,
                          long   warehouseId
                          ){
        view.showError("");

        // A request is taken from the provider on every call, and the three fields below are set
        // on it before submitting.
        DeliSaveOrderReq req = reqProvider.get();
        req.number = orderNo;
        req.stockStatus = sureSave;
        req.warehouseId = warehouseId;

        addDisposable(repository.submitDeliOrder(req, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable t) {
                // No message and no status change on failure; the buttons stay visible.
                view.hideProgress();
            }

            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                view.hideProgress();
                view.showSaveSuccess();
            }
        }));

    }
}
