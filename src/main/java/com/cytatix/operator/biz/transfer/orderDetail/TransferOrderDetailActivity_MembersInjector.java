package com.cytatix.operator.biz.transfer.orderDetail;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of TransferOrderDetailActivity. The static methods can also be called directly.
 */
public final class TransferOrderDetailActivity_MembersInjector implements MembersInjector<TransferOrderDetailActivity> {
  private final Provider<TransferOrderDetailPresenter> presenterProvider;

  public TransferOrderDetailActivity_MembersInjector(Provider<TransferOrderDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TransferOrderDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TransferOrderDetailActivity instance, TransferOrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
