/*
 * Gives a PortDetailActivity its presenter. injectMembers takes one PortDetailPresenter from the
 * provider and passes it to injectPresenter, which assigns the activity's presenter field
 * directly.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortDetailMembersInjector implements MembersInjector<PortDetailActivity> {
  private final Provider<PortDetailPresenter> presenterProvider;

  public PortDetailMembersInjector(Provider<PortDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PortDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PortDetailActivity instance, PortDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
