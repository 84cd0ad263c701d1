/*
 * Writes a CopyProductPresenter from the provider into CopyProductActivity's presenter field.
 * injectMembers fetches one value per call and hands it to the static injectPresenter, which can
 * also be called on its own.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductActivityMembersInjector
    implements MembersInjector<CopyProductActivity> {
  private final Provider<CopyProductPresenter> presenterProvider;

  public CopyProductActivityMembersInjector(Provider<CopyProductPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CopyProductActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CopyProductActivity instance, CopyProductPresenter presenter) {
    instance.presenter = presenter;
  }
}
