package com.cytatix.operator.biz.offline.order.orderReceipt;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of OfflineOrderReceiptActivity. The static methods can also be called directly.
 */
public final class OfflineOrderReceiptActivity_MembersInjector implements MembersInjector<OfflineOrderReceiptActivity> {
  private final Provider<OfflineOrderReceiptPresenterImpl> presenterProvider;

  public OfflineOrderReceiptActivity_MembersInjector(Provider<OfflineOrderReceiptPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OfflineOrderReceiptActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OfflineOrderReceiptActivity instance, OfflineOrderReceiptPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
