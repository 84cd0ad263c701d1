package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ChoosePortActivity. The static methods can also be called directly.
 */
public final class ChoosePortActivity_MembersInjector implements MembersInjector<ChoosePortActivity> {
  private final Provider<ChoosePortPresenter> presenterProvider;

  public ChoosePortActivity_MembersInjector(Provider<ChoosePortPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChoosePortActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChoosePortActivity instance, ChoosePortPresenter presenter) {
    instance.presenter = presenter;
  }
}
