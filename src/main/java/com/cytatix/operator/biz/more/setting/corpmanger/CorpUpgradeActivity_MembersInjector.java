package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of CorpUpgradeActivity. The static methods can also be called directly.
 */
public final class CorpUpgradeActivity_MembersInjector implements MembersInjector<CorpUpgradeActivity> {
  private final Provider<CorpUpgradePresenter> presenterProvider;

  public CorpUpgradeActivity_MembersInjector(Provider<CorpUpgradePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CorpUpgradeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CorpUpgradeActivity instance, CorpUpgradePresenter presenter) {
    instance.presenter = presenter;
  }
}
