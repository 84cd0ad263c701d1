/*
 * A two-argument callback; WarehouseDialog uses it to pass a selected warehouse together with the
 * list size.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

public interface ValueCallback2<T, K> {

    void accept(T first, K second);
}
