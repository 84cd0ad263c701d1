package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of CorpOpenOfficialActivity. The static methods can also be called directly.
 */
public final class CorpOpenOfficialActivity_MembersInjector implements MembersInjector<CorpOpenOfficialActivity> {
  private final Provider<CorpOpenOfficialPresenter> injectedPresenterProvider;

  public CorpOpenOfficialActivity_MembersInjector(Provider<CorpOpenOfficialPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  @Override
  public void injectMembers(CorpOpenOfficialActivity instance) {
    injectPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectPresenter(CorpOpenOfficialActivity instance, CorpOpenOfficialPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }
}
