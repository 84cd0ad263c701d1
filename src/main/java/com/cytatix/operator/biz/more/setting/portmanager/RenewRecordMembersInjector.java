/*
 * Gives a RenewRecordActivity its presenter. injectMembers takes one RenewRecordPresenter from the
 * provider and passes it to injectPresenter, which assigns the activity's presenter field
 * directly.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenewRecordMembersInjector implements MembersInjector<RenewRecordActivity> {
  private final Provider<RenewRecordPresenter> presenterProvider;

  public RenewRecordMembersInjector(Provider<RenewRecordPresenter> presenterProvider) {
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
