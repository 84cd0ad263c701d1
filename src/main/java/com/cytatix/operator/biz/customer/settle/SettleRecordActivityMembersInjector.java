package com.cytatix.operator.biz.customer.settle;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SettleRecordActivityMembersInjector implements MembersInjector<SettleRecordActivity> {
  private final Provider<SettleRecordPresenter> presenterProvider;

  public SettleRecordActivityMembersInjector(Provider<SettleRecordPresenter> presenterProvider) {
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
