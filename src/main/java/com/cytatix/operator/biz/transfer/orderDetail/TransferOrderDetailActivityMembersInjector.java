/*
 * Dagger members injector that sets TransferOrderDetailActivity's presenter field from a Provider.
 * Each call to injectMembers takes one presenter from the provider and passes it to the static
 * injectPresenter, which other generated code can also call directly.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferOrderDetailActivityMembersInjector implements MembersInjector<TransferOrderDetailActivity> {
  private final Provider<TransferOrderDetailPresenter> presenterProvider;

  public TransferOrderDetailActivityMembersInjector(Provider<TransferOrderDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TransferOrderDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TransferOrderDetailActivity instance,
      TransferOrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
