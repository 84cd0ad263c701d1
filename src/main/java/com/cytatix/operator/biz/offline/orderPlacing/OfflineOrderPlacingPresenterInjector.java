/*
 * Dagger members injector for the presenter. Each injectMembers call takes an order manager and a
 * product repository from its providers and assigns them to the presenter's package-visible
 * fields. The static methods set one field each, so generated code can inject them individually.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineOrderPlacingPresenterInjector implements MembersInjector<OfflineOrderPlacingPresenterImpl> {
	private final Provider<OfflineOrderManager> orderStoreProvider;

	private final Provider<OfflineProductManager> productRepositoryProvider;

	public OfflineOrderPlacingPresenterInjector(Provider<OfflineOrderManager> orderStoreProvider, Provider<OfflineProductManager> productRepositoryProvider) {
		this.orderStoreProvider = orderStoreProvider;
		this.productRepositoryProvider = productRepositoryProvider;
	}

	@Override
	public void injectMembers(OfflineOrderPlacingPresenterImpl instance) {
		// Both fields must be set before loadProduct or either save method runs, since all of
		// those methods use them.
		injectOrderStore(instance, orderStoreProvider.get());
		injectProductRepository(instance, productRepositoryProvider.get());
	}

	public static void injectOrderStore(OfflineOrderPlacingPresenterImpl instance, OfflineOrderManager orderStore) {
		instance.orderStore = orderStore;
	}

	public static void injectProductRepository(OfflineOrderPlacingPresenterImpl instance, OfflineProductManager productRepository) {
		instance.productRepository = productRepository;
	}
}
