/*
 * Sets the three dependency fields of OrderPlacingActivity. The constructor keeps one Provider per
 * dependency, and injectMembers takes a value from each Provider and passes it to a static setter
 * that assigns the matching field directly. The static setters can also be called alone to set a
 * single field. Because they assign from outside the class, those activity fields cannot be
 * private.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.OrderManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderPlacingActivityMembersInjector implements MembersInjector<OrderPlacingActivity> {
    private final Provider<OrderPlacingPresenter> presenterProvider;
    private final Provider<OrderManager> orderManagerProvider;
    private final Provider<CorporationManager> corporationManagerProvider;

    public OrderPlacingActivityMembersInjector(Provider<OrderPlacingPresenter> presenterProvider, Provider<OrderManager> orderManagerProvider, Provider<CorporationManager> corporationManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.orderManagerProvider = orderManagerProvider;
        this.corporationManagerProvider = corporationManagerProvider;
    }

    @Override
    public void injectMembers(OrderPlacingActivity instance) {
        // Each call does a fresh get() on every Provider, in the order presenter, order manager,
        // then corporation manager. Whether the same objects come back each time depends on how
        // the Providers are scoped.
        injectPresenter(instance, presenterProvider.get());
        injectOrderManager(instance, orderManagerProvider.get());
        injectCorporationManager(instance, corporationManagerProvider.get());
    }

    public static void injectPresenter(OrderPlacingActivity instance, OrderPlacingPresenter presenter) {
        instance.orderPlacingPresenter = presenter;
    }

    public static void injectOrderManager(OrderPlacingActivity instance, OrderManager orderManager) {
        instance.orderManager = orderManager;
    }

    public static void injectCorporationManager(OrderPlacingActivity instance,
            CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }
}
