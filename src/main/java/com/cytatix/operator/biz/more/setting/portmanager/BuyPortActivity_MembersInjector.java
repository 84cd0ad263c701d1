package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of BuyPortActivity. The static methods can also be called directly.
 */
public final class BuyPortActivity_MembersInjector implements MembersInjector<BuyPortActivity> {
  private final Provider<BuyPortPresenter> presenterProvider;

  public BuyPortActivity_MembersInjector(Provider<BuyPortPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BuyPortActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BuyPortActivity instance, BuyPortPresenter presenter) {
    instance.presenter = presenter;
  }
}
