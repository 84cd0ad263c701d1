package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of LiveOpenActivity. The static methods can also be called directly.
 */
public final class LiveOpenActivity_MembersInjector implements MembersInjector<LiveOpenActivity> {
  private final Provider<LiveOpenPresenter> presenterProvider;

  public LiveOpenActivity_MembersInjector(Provider<LiveOpenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LiveOpenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LiveOpenActivity instance, LiveOpenPresenter presenter) {
    instance.presenter = presenter;
  }
}
