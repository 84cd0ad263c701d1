/*
 * Lets a caller approve or reject a warehouse change, answering through the callback's execute or
 * cancel.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.pojo.Warehouse;

public interface ConfirmHandler {

    public static interface ConfirmCallback {
        void execute();

        void cancel();
    }

    public void confirm(Warehouse newWarehouse, ConfirmCallback callback);
}
