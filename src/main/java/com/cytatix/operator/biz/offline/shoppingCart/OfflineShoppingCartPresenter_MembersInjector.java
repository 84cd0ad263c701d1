/*
 * Member injector for OfflineShoppingCartPresenter2 whose injectMembers is empty, so the corp,
 * order and product managers are assigned only through the three static methods, each writing one
 * field.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;

import dagger.MembersInjector;

public final class OfflineShoppingCartPresenter_MembersInjector
        implements MembersInjector<OfflineShoppingCartPresenter2> {
    @Override
    public void injectMembers(OfflineShoppingCartPresenter2 instance) {
        // Members are injected through the static methods.
    }

    public static void injectCustomerManager(
            OfflineShoppingCartPresenter2 instance, OfflineCorpManager customerManager) {
        // The OfflineCorpManager goes into customerManager, which getPriceOptions reads for the
        // corporation setting and customer tags.
        instance.customerManager = customerManager;
    }

    public static void injectCartManager(
            OfflineShoppingCartPresenter2 instance, OfflineOrderManager cartManager) {
        instance.cartManager = cartManager;
    }

    public static void injectProductManager(
            OfflineShoppingCartPresenter2 instance, OfflineProductManager productManager) {
        instance.productManager = productManager;
    }
}
