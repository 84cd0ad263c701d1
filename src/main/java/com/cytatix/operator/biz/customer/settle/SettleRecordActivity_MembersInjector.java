package com.cytatix.operator.biz.customer.settle;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of SettleRecordActivity. The static methods can also be called directly.
 */
public final class SettleRecordActivity_MembersInjector implements MembersInjector<SettleRecordActivity> {
  private final Provider<SettleRecordPresenter> presenterProvider;

  public SettleRecordActivity_MembersInjector(Provider<SettleRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettleRecordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettleRecordActivity instance, SettleRecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
