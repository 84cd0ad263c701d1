/*
 * Dagger members injector that takes a SettleDetailPresenter from the given provider and assigns
 * it to the activity's presenter field, calling the provider once for each injectMembers call.
 */
package com.cytatix.operator.biz.customer.settle;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SettleDetailActivityMembersInjector implements MembersInjector<SettleDetailActivity> {
  private final Provider<SettleDetailPresenter> presenterProvider;

  public SettleDetailActivityMembersInjector(Provider<SettleDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettleDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettleDetailActivity instance, SettleDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
