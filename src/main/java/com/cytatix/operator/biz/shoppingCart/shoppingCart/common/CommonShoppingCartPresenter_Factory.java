/*
 * Supplies a new presenter on every request through its no-argument constructor; its dataManager
 * stays unset until the presenter's members injector runs.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import javax.inject.Provider;

public final class CommonShoppingCartPresenter_Factory implements Provider<CommonShoppingCartPresenter> {
    @Override
    public CommonShoppingCartPresenter get() {
        return providePresenter();
    }

    public static CommonShoppingCartPresenter providePresenter() {
        return new CommonShoppingCartPresenter();
    }
}
