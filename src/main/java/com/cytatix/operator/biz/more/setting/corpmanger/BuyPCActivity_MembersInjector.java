package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of BuyPCActivity. The static methods can also be called directly.
 */
public final class BuyPCActivity_MembersInjector implements MembersInjector<BuyPCActivity> {
  private final Provider<BuyPCPresenter> presenterProvider;

  public BuyPCActivity_MembersInjector(Provider<BuyPCPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BuyPCActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BuyPCActivity instance, BuyPCPresenter presenter) {
    instance.presenter = presenter;
  }
}
