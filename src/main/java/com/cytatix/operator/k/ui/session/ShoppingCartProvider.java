/*
 * Single-method interface through which a caller obtains a ShoppingCart.
 */
package com.cytatix.operator.k.ui.session;

import com.cytatix.operator.pojo.ShoppingCart;

public interface ShoppingCartProvider {
    ShoppingCart getShoppingCart();
}
