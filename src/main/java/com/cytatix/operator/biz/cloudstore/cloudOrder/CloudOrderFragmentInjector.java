/*
 * Fills a CloudOrderFragment's presenter field with a presenter taken from the supplied provider.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudOrderFragmentInjector implements MembersInjector<CloudOrderFragment> {
  private final Provider<CloudOrderPresenter> presenterProvider;

  public CloudOrderFragmentInjector(Provider<CloudOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CloudOrderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment that needs no injector instance; it replaces any presenter the fragment
   * already holds.
   */
  public static void injectPresenter(CloudOrderFragment instance, CloudOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
