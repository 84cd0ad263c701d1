package com.cytatix.operator.biz.offline.orderPlacing;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of OfflineOrderPlacingActivity. The static methods can also be called directly.
 */
public final class OfflineOrderPlacingActivity_MembersInjector implements MembersInjector<OfflineOrderPlacingActivity> {
  private final Provider<OfflineOrderPlacingPresenterImpl> placingPresenterProvider;

  public OfflineOrderPlacingActivity_MembersInjector(Provider<OfflineOrderPlacingPresenterImpl> placingPresenterProvider) {
    this.placingPresenterProvider = placingPresenterProvider;
  }

  @Override
  public void injectMembers(OfflineOrderPlacingActivity instance) {
    injectPresenter(instance, placingPresenterProvider.get());
  }

  public static void injectPresenter(OfflineOrderPlacingActivity instance, OfflineOrderPlacingPresenterImpl placingPresenter) {
    instance.placingPresenter = placingPresenter;
  }
}
