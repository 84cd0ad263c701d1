package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ShoppingCart;

import java.util.Collections;

/**
 * Runs once resetCart succeeds. If bit 0 of orderStatus is clear, the order goes to obsoleteOrder
 * with id and remark. If it is set, deleteDraft gets 130005 as a single-element list.
 */
class SaveCartCallback implements Callback<ShoppingCart> {
    final CheckOutPresenter presenter;
    final ShoppingCart cart;
    final long id;
    final String remark;

    SaveCartCallback(CheckOutPresenter p, ShoppingCart cart, long id, String remark) {
        presenter = p;
        this.cart = cart;
        this.id = id;
        this.remark = remark;
    }

    @Override
    public void onError(Throwable e) {
        // Errors are keyed to the captured cart's order id, not to the reset result.
        presenter.handleSaveError(e, cart.orderId);
    }

    @Override
    public void onSuccess(ShoppingCart result) {
        if ((cart.orderStatus & 1) == 0) {
            presenter.addDisposable(presenter.dataManager.getOrderManager()
                    .obsoleteOrder(cart.orderId, cart.sysVersion, cart.source, id, remark, false,
                            new SaveOrderVoidCallback(this)));
        } else {
            presenter.addDisposable(presenter.dataManager.getOrderManager().deleteDraft(
                    Collections.singletonList(130005), cart.orderId, cart.sysVersion,
                    new CancelOrderVoidCallback(this)
            ));
        }
    }
}
