/*
 * Gives a PortManagerActivity its presenter. injectMembers takes one PortManagerPresenter from the
 * provider and passes it to injectPresenter, which assigns the activity's presenter field
 * directly.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortManagerMembersInjector implements MembersInjector<PortManagerActivity> {
  private final Provider<PortManagerPresenter> presenterProvider;

  public PortManagerMembersInjector(Provider<PortManagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PortManagerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PortManagerActivity instance, PortManagerPresenter presenter) {
    instance.presenter = presenter;
  }
}
