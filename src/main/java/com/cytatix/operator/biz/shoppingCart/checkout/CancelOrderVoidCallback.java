package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.response.VoidResp;

/**
 * Last step after deleteDraft. It behaves like SaveOrderVoidCallback, with errors keyed to the
 * captured order id.
 */
class CancelOrderVoidCallback implements Callback<VoidResp> {

    final SaveCartCallback parent;

    CancelOrderVoidCallback(SaveCartCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onError(Throwable e) {
        parent.presenter.handleSaveError(e, parent.cart.orderId);
    }

    @Override
    public void onSuccess(VoidResp result) {
        parent.presenter.getView().hideProgress();
        parent.presenter.getView().onSaveSucceed();
    }
}
