/*
 * Provides OfflineOrderPresenter instances through the no-argument constructor. Each get or create
 * call makes a new presenter already registered on EventBus, with its injected fields left for the
 * members injector.
 */
package com.cytatix.operator.biz.offline.order;

import javax.inject.Provider;

public final class OfflineOrderPresenterFactory implements Provider<OfflineOrderPresenter> {
  @Override
  public OfflineOrderPresenter get() {
    return new OfflineOrderPresenter();
  }

  public static OfflineOrderPresenter create() {
    return new OfflineOrderPresenter();
  }
}
