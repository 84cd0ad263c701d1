package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

/**
 * Sets the activity's injected fields directly, so those fields must not be made private.
 */
public final class OfflineOrderPlacingActivityInjector implements MembersInjector<OfflineOrderPlacingActivity> {
	public static void injectPresenter(OfflineOrderPlacingActivity instance, OfflineOrderPlacingPresenterImpl presenter) {
		instance.placingPresenter = presenter;
	}

	public static void injectOrderStore(OfflineOrderPlacingActivity instance, OfflineOrderManager orderStore) {
		instance.orderStore = orderStore;
	}
}
