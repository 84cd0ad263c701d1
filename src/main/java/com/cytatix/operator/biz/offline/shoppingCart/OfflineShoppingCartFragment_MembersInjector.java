/*
 * Member injector for OfflineShoppingCartFragment whose injectMembers does nothing, so the
 * fragment's presenter and order manager fields are filled only when the static inject methods
 * below are called.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

public final class OfflineShoppingCartFragment_MembersInjector
        implements MembersInjector<OfflineShoppingCartFragment> {
    @Override
    public void injectMembers(OfflineShoppingCartFragment instance) {
        // Members are injected through the static methods.
    }

    public static void injectPresenter(
            OfflineShoppingCartFragment instance, OfflineShoppingCartPresenter2 presenter) {
        instance.offlinePresenter = presenter;
    }

    public static void injectCartManager(
            OfflineShoppingCartFragment instance, OfflineOrderManager cartManager) {
        // The order manager is stored in the fragment field named productRepo.
        instance.productRepo = cartManager;
    }
}
