package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of RenewRecordActivity. The static methods can also be called directly.
 */
public final class RenewRecordActivity_MembersInjector implements MembersInjector<RenewRecordActivity> {
  private final Provider<RenewRecordPresenter> presenterProvider;

  public RenewRecordActivity_MembersInjector(Provider<RenewRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RenewRecordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RenewRecordActivity instance, RenewRecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
