package com.cytatix.operator.pojo;

import com.cytatix.operator.k.ui.session.ShoppingCartProvider;

/**
 * Read-only view of the provider's cart. Every getter fetches the cart again, so later changes
 * show through.
 */
public final class ShoppingCartRead {
    private ShoppingCartProvider shoppingCacheProvider;

    public ShoppingCartRead(ShoppingCartProvider shoppingCacheProvider) {
        this.shoppingCacheProvider = shoppingCacheProvider;
    }

    /**
     * The getters read the cart without a null check; call cacheIsNull first when the cart may be
     * missing.
     */
    public final long getCartId() {
        return shoppingCacheProvider.getShoppingCart2().cartId;
    }

    public final long getCustomerTagId() {
        return shoppingCacheProvider.getShoppingCart2().customerTagId;
    }

    public final double getCustomerTagPriceRatio() {
        return shoppingCacheProvider.getShoppingCart2().customerTagPriceRatio;
    }

    public final long getCustomerDefaultPriceIndex() {
        return shoppingCacheProvider.getShoppingCart2().customerDefaultPriceIndex;
    }

    public final int getDeliveryType() {
        return shoppingCacheProvider.getShoppingCart2().deliveryType;
    }

    public final boolean isDraft() {
        ShoppingCart shoppingCart = shoppingCacheProvider.getShoppingCart2();
        return shoppingCart.isDraft();
    }

    public final boolean isVisitor() {
        ShoppingCart shoppingCart = shoppingCacheProvider.getShoppingCart2();
        return shoppingCart.isVisitor();
    }

    /**
     * The only method here that checks for a missing cart.
     */
    public final boolean cacheIsNull() {
        ShoppingCart shoppingCart = shoppingCacheProvider.getShoppingCart2();
        return shoppingCart == null;
    }
}
