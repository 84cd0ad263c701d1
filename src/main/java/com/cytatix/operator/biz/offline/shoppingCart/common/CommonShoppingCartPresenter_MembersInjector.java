/*
 * Member injector for CommonShoppingCartPresenter whose injectMembers does nothing; the order
 * manager is set only through injectCartManager.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

public final class CommonShoppingCartPresenter_MembersInjector
        implements MembersInjector<CommonShoppingCartPresenter> {
    @Override
    public void injectMembers(CommonShoppingCartPresenter instance) {
        // Members are injected through the static methods.
    }

    public static void injectCartManager(
            CommonShoppingCartPresenter instance, OfflineOrderManager cartManager) {
        // The presenter needs this field before any sort or load call.
        instance.cartManager = cartManager;
    }
}
