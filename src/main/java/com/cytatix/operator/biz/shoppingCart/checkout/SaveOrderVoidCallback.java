/*
 * Ends the save chain after obsoleteOrder: success hides progress and reports onSaveSucceed, while
 * failure goes to handleSaveError keyed to the orderId of the cart SaveCartCallback captured.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.response.VoidResp;

class SaveOrderVoidCallback implements Callback<VoidResp> {

    final SaveCartCallback parent;

    SaveOrderVoidCallback(SaveCartCallback callback) {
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
