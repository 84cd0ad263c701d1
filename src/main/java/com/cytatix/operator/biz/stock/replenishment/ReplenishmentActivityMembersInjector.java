/*
 * Dagger members injector for ReplenishmentActivity: each injectMembers call sets
 * injectedPresenter from a ReplenishmentPresenter provider and stockManager from a StockManager
 * provider. The static methods expose each assignment on its own.
 */
package com.cytatix.operator.biz.stock.replenishment;

import com.cytatix.operator.data.StockManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReplenishmentActivityMembersInjector implements MembersInjector<ReplenishmentActivity> {
    @Override
    public void injectMembers(ReplenishmentActivity instance) {
        // The presenter is fetched first. Whether the provider returns a new presenter on each
        // call depends on its binding.
        injectPresenter(instance, presenterProvider.get());
        injectStockManager(instance, stockManagerProvider.get());
    }

    public static void injectPresenter(ReplenishmentActivity instance, ReplenishmentPresenter presenter) {
        instance.injectedPresenter = presenter;
    }

    private final Provider<ReplenishmentPresenter> presenterProvider;

    public static void injectStockManager(ReplenishmentActivity instance, StockManager stockManager) {
        instance.stockManager = stockManager;
    }

    private final Provider<StockManager> stockManagerProvider;

    private ReplenishmentActivityMembersInjector(Provider<ReplenishmentPresenter> presenterProvider, Provider<StockManager> stockManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.stockManagerProvider = stockManagerProvider;
    }
}
