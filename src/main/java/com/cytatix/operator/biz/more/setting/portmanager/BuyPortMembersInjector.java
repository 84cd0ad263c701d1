/*
 * Gives a BuyPortActivity its presenter. injectMembers takes one BuyPortPresenter from the
 * provider and passes it to the static injectPresenter, which assigns the activity's presenter
 * field.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyPortMembersInjector implements MembersInjector<BuyPortActivity> {
  private final Provider<BuyPortPresenter> presenterProvider;

  public BuyPortMembersInjector(Provider<BuyPortPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BuyPortActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BuyPortActivity instance, BuyPortPresenter presenter) {
    // This is a direct field write, so the activity's presenter field must stay visible to this
    // package.
    instance.presenter = presenter;
  }
}
