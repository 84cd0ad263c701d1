/*
 * Dagger members injector for the order-placing fragment: each injectMembers call takes an
 * OfflineOrderManager from the provider and stores it in the fragment's field named presenter.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineOrderPlacingFragmentInjector implements MembersInjector<OfflineOrderPlacingFragment> {
	private final Provider<OfflineOrderManager> orderStoreProvider;

	public OfflineOrderPlacingFragmentInjector(Provider<OfflineOrderManager> orderStoreProvider) {
		this.orderStoreProvider = orderStoreProvider;
	}

	@Override
	public void injectMembers(OfflineOrderPlacingFragment instance) {
		injectOrderStore(instance, orderStoreProvider.get());
	}

	/**
	 * Sets the field directly, so that field must be visible within this package.
	 */
	public static void injectOrderStore(OfflineOrderPlacingFragment instance, OfflineOrderManager orderStore) {
		instance.presenter = orderStore;
	}
}
