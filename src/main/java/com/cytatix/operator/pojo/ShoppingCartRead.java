/*
 * Read-only view of the cart held by a ShoppingCartProvider. Each getter asks the provider for the
 * cart again, so it returns the values of whatever cart the provider holds at the time of the
 * call.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.k.ui.session.ShoppingCartProvider;

public final class ShoppingCartRead {
    /**
     * Set once in the constructor and used on every call.
     */
    private ShoppingCartProvider shoppingCacheProvider;

    public ShoppingCartRead(ShoppingCartProvider shoppingCacheProvider) {
        this.shoppingCacheProvider = shoppingCacheProvider;
    }

    public final long getCartId() {
        return shoppingCacheProvider.getShoppingCart().cartId;
    }

    public final long getCustomerTagId() {
        return shoppingCacheProvider.getShoppingCart().customerTagId;
    }

    public final double getCustomerTagPriceRatio() {
        return shoppingCacheProvider.getShoppingCart().customerTagPriceRatio;
    }

    public final long getCustomerDefaultPriceIndex() {
        return shoppingCacheProvider.getShoppingCart().customerDefaultPriceIndex;
    }

    public final int getDeliveryType() {
        return shoppingCacheProvider.getShoppingCart().deliveryType;
    }

    public final boolean isDraft() {
        ShoppingCart shoppingCart = shoppingCacheProvider.getShoppingCart();
        return shoppingCart.isDraft();
    }

    public final boolean isVisitor() {
        ShoppingCart shoppingCart = shoppingCacheProvider.getShoppingCart();
        return shoppingCart.isVisitor();
    }

    /**
     * Only this method checks for a null cart; the other getters read cart fields directly, so
     * they need a non-null cart.
     */
    public final boolean cacheIsNull() {
        ShoppingCart shoppingCart = shoppingCacheProvider.getShoppingCart();
        return shoppingCart == null;
    }
}
