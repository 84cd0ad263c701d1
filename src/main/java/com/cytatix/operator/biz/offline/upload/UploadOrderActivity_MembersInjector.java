/*
 * Fills UploadOrderActivity's package-private presenter field: injectMembers asks the provider for
 * a presenter and passes it to injectPresenter, which only assigns it.
 */
package com.cytatix.operator.biz.offline.upload;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadOrderActivity_MembersInjector implements MembersInjector<UploadOrderActivity> {
  /**
   * The presenter is fetched from this provider at injection time, not at construction.
   */
  private final Provider<UploadOrderPresenter> presenterProvider;

  public UploadOrderActivity_MembersInjector(Provider<UploadOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UploadOrderActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UploadOrderActivity instance,
      UploadOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
