/*
 * Supplies a new presenter on every get, using its package-visible constructor.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import javax.inject.Provider;

public final class OfflineOrderPlacingPresenterFactory implements Provider {
	@Override
	public OfflineOrderPlacingPresenterImpl get() {
		return create();
	}

	public static OfflineOrderPlacingPresenterImpl create() {
		return new OfflineOrderPlacingPresenterImpl();
	}
}
