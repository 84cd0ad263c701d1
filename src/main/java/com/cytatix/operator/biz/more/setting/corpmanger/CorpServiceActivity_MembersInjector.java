package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of CorpServiceActivity. The static methods can also be called directly.
 */
public final class CorpServiceActivity_MembersInjector implements MembersInjector<CorpServiceActivity> {
  private final Provider<CorpServicePresenter> presenterProvider;

  public CorpServiceActivity_MembersInjector(Provider<CorpServicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CorpServiceActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CorpServiceActivity instance, CorpServicePresenter presenter) {
    instance.presenter = presenter;
  }
}
