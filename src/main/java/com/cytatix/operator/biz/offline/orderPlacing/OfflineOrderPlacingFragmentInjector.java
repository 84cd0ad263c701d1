package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

/**
 * Assigns the injected OfflineOrderManager to the fragment's presenter field.
 */
public final class OfflineOrderPlacingFragmentInjector implements MembersInjector<OfflineOrderPlacingFragment> {
	public static void injectOrderStore(OfflineOrderPlacingFragment instance, OfflineOrderManager orderStore) {
		instance.presenter = orderStore;
	}
}
