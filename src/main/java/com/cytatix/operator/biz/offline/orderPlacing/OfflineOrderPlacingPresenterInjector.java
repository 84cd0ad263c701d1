package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;

import dagger.MembersInjector;

/**
 * Sets the presenter's package-visible manager fields, which are null until these run.
 */
public final class OfflineOrderPlacingPresenterInjector implements MembersInjector<OfflineOrderPlacingPresenterImpl> {
	public static void injectOrderStore(OfflineOrderPlacingPresenterImpl instance, OfflineOrderManager orderStore) {
		instance.orderStore = orderStore;
	}

	public static void injectProductRepository(OfflineOrderPlacingPresenterImpl instance, OfflineProductManager productRepository) {
		instance.productRepository = productRepository;
	}
}
