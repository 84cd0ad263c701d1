/*
 * Dagger members injector for the activity. Each injectMembers call takes a presenter and an order
 * manager from its providers and assigns them straight to the activity's package-visible fields,
 * presenter first. The static methods let generated components set a single field without building
 * the injector.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineOrderPlacingActivityInjector implements MembersInjector<OfflineOrderPlacingActivity> {
	private final Provider<OfflineOrderPlacingPresenterImpl> presenterProvider;

	private final Provider<OfflineOrderManager> orderStoreProvider;

	public OfflineOrderPlacingActivityInjector(Provider<OfflineOrderPlacingPresenterImpl> presenterProvider, Provider<OfflineOrderManager> orderStoreProvider) {
		this.presenterProvider = presenterProvider;
		this.orderStoreProvider = orderStoreProvider;
	}

	@Override
	public void injectMembers(OfflineOrderPlacingActivity instance) {
		injectPresenter(instance, presenterProvider.get());
		injectOrderStore(instance, orderStoreProvider.get());
	}

	/**
	 * Writes the field that createPresenter later returns as the activity's presenter.
	 */
	public static void injectPresenter(OfflineOrderPlacingActivity instance, OfflineOrderPlacingPresenterImpl presenter) {
		instance.placingPresenter = presenter;
	}

	public static void injectOrderStore(OfflineOrderPlacingActivity instance, OfflineOrderManager orderStore) {
		instance.orderStore = orderStore;
	}
}
