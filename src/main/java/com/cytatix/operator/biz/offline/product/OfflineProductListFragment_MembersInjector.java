/*
 * Fills an OfflineProductListFragment's two injected fields. injectMembers takes a presenter and
 * an order manager from their Providers and passes each to a static setter that assigns the
 * fragment's package-visible field. The presenter must be set before the fragment's
 * createPresenter runs, because that method simply returns this field.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineProductListFragment_MembersInjector implements MembersInjector<OfflineProductListFragment> {
    private final Provider<OfflineProductPresenter2> productPresenterProvider;

    private final Provider<OfflineOrderManager> offlineProductRepositoryProvider;

    public OfflineProductListFragment_MembersInjector(Provider<OfflineProductPresenter2> productPresenterProvider, Provider<OfflineOrderManager> offlineProductRepositoryProvider) {
        this.productPresenterProvider = productPresenterProvider;
        this.offlineProductRepositoryProvider = offlineProductRepositoryProvider;
    }

    @Override
    public void injectMembers(OfflineProductListFragment instance) {
        injectPresenter(instance, productPresenterProvider.get());
        injectOfflineProductRepository(instance, offlineProductRepositoryProvider.get());
    }

    /**
     * The OfflineProductPresenter2 assigned here also serves as the fragment's
     * OfflineProductPresenter and is passed to its adapter.
     */
    public static void injectPresenter(OfflineProductListFragment instance, OfflineProductPresenter2 productPresenter) {
        instance.productPresenter = productPresenter;
    }

    public static void injectOfflineProductRepository(OfflineProductListFragment instance, OfflineOrderManager offlineProductRepository) {
        instance.offlineProductRepository = offlineProductRepository;
    }
}
