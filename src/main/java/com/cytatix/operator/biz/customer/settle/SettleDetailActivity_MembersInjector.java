package com.cytatix.operator.biz.customer.settle;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of SettleDetailActivity. The static methods can also be called directly.
 */
public final class SettleDetailActivity_MembersInjector implements MembersInjector<SettleDetailActivity> {
  private final Provider<SettleDetailPresenter> presenterProvider;

  public SettleDetailActivity_MembersInjector(Provider<SettleDetailPresenter> presenterProvider) {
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
