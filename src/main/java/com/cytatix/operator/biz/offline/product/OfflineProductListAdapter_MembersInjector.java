/*
 * Supplies an OfflineProductListAdapter with its OfflineOrderManager: injectMembers takes one
 * instance from the held Provider on each call and passes it to the static setter, which writes
 * the adapter's package-visible repository field directly.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineProductListAdapter_MembersInjector implements MembersInjector<OfflineProductListAdapter> {
    private final Provider<OfflineOrderManager> repositoryProvider;

    public OfflineProductListAdapter_MembersInjector(Provider<OfflineOrderManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(OfflineProductListAdapter instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * Can be called directly when a manager is already at hand, without going through a Provider.
     */
    public static void injectRepository(OfflineProductListAdapter instance, OfflineOrderManager repository) {
        instance.repository = repository;
    }
}
