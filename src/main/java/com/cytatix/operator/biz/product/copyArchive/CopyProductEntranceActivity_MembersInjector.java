/*
 * Dagger members injector that assigns a CopyProductEntrancePresenterImpl to the activity's
 * entrancePresenter field. injectMembers takes one value from the provider and passes it to the
 * static injectPresenter, which only performs the field assignment.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductEntranceActivity_MembersInjector implements MembersInjector<CopyProductEntranceActivity> {
  private final Provider<CopyProductEntrancePresenterImpl> entrancePresenterProvider;

  public CopyProductEntranceActivity_MembersInjector(Provider<CopyProductEntrancePresenterImpl> entrancePresenterProvider) {
    this.entrancePresenterProvider = entrancePresenterProvider;
  }

  @Override
  public void injectMembers(CopyProductEntranceActivity instance) {
    // One provider call per injection, so re-injecting the activity may give it a different
    // presenter instance.
    injectPresenter(instance, entrancePresenterProvider.get());
  }

  public static void injectPresenter(CopyProductEntranceActivity instance,
      CopyProductEntrancePresenterImpl entrancePresenter) {
    instance.entrancePresenter = entrancePresenter;
  }
}
