package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of CorpRenewActivity. The static methods can also be called directly.
 */
public final class CorpRenewActivity_MembersInjector implements MembersInjector<CorpRenewActivity> {
  private final Provider<CorpRenewPresenter> presenterProvider;

  public CorpRenewActivity_MembersInjector(Provider<CorpRenewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CorpRenewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CorpRenewActivity instance, CorpRenewPresenter presenter) {
    instance.presenter = presenter;
  }
}
