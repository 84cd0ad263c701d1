/*
 * Fills OfflineCustomerListFragment's two @Inject fields from Dagger providers. Each injectMembers
 * call takes one instance from each provider, the presenter before the cart manager. The static
 * helpers write those instances straight into the fragment's package-visible fields.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OfflineCustomerListFragment_MembersInjector implements MembersInjector<OfflineCustomerListFragment> {
    @Override
    public void injectMembers(OfflineCustomerListFragment instance) {
        // Each call asks the provider again. Whether that gives a shared or a fresh object depends
        // on the provider's binding.
        injectOfflineCustomerPresenter(instance, offlineCustomerPresenterProvider.get());
        injectCartManager(instance, cartManagerProvider.get());
    }

    private Provider<OfflineCustomerPresenter> offlineCustomerPresenterProvider;
    private Provider<OfflineOrderManager> cartManagerProvider;

    public OfflineCustomerListFragment_MembersInjector(Provider<OfflineCustomerPresenter> offlineCustomerPresenterProvider,
                                                       Provider<OfflineOrderManager> cartManagerProvider) {
        this.offlineCustomerPresenterProvider = offlineCustomerPresenterProvider;
        this.cartManagerProvider = cartManagerProvider;
    }

    public static void injectOfflineCustomerPresenter(OfflineCustomerListFragment instance, OfflineCustomerPresenter offlineCustomerPresenter) {
        instance.offlineCustomerPresenter = offlineCustomerPresenter;
    }

    public static void injectCartManager(OfflineCustomerListFragment instance, OfflineOrderManager cartManager) {
        instance.cartManager = cartManager;
    }
}
