package com.cytatix.operator.biz.cloudstore.cloudOrder;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of CloudOrderFragment. The static methods can also be called directly.
 */
public final class CloudOrderFragment_MembersInjector implements MembersInjector<CloudOrderFragment> {
  private final Provider<CloudOrderPresenter> presenterProvider;

  public CloudOrderFragment_MembersInjector(Provider<CloudOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CloudOrderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CloudOrderFragment instance, CloudOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
