/*
 * Gives a ChoosePortActivity its presenter. injectMembers takes one ChoosePortPresenter from the
 * provider and passes it to injectPresenter, which assigns the activity's presenter field
 * directly.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosePortMembersInjector implements MembersInjector<ChoosePortActivity> {
  private final Provider<ChoosePortPresenter> presenterProvider;

  public ChoosePortMembersInjector(Provider<ChoosePortPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChoosePortActivity instance) {
    // Each call assigns whatever instance the provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChoosePortActivity instance, ChoosePortPresenter presenter) {
    instance.presenter = presenter;
  }
}
