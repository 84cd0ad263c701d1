/*
 * Fills StockOrderListFragment's presenter and companyManager fields: injectMembers sets both from
 * Dagger providers, while each static helper sets one field from an instance already in hand.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StockOrderListFragmentInjector implements MembersInjector<StockOrderListFragment> {
    private final Provider<StockOrderListPresenter> presenter;
    private final Provider<CorporationManager> manager;

    public StockOrderListFragmentInjector(Provider<StockOrderListPresenter> presenter,
        Provider<CorporationManager> manager) {
        this.presenter = presenter;
        this.manager = manager;
    }

    @Override
    public void injectMembers(final StockOrderListFragment instance) {
        // Each call takes a fresh get() from both providers, so the scope of each binding decides
        // whether fragments share one instance.
        instance.presenter = presenter.get();
        instance.companyManager = manager.get();
    }

    public static void injectPresenter(final StockOrderListFragment instance,
        final StockOrderListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectManager(final StockOrderListFragment instance,
        final CorporationManager manager) {
        instance.companyManager = manager;
    }
}
