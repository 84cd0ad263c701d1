/*
 * Writes a CopyProductDetailPresenterImpl into CopyProductDetailActivity's presenter field.
 * injectMembers takes a value from the provider on each call, and the static injectPresenter can
 * also be used alone to set the field directly.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductDetailActivityMembersInjector
    implements MembersInjector<CopyProductDetailActivity> {
  private final Provider<CopyProductDetailPresenterImpl> presenterProvider;

  public CopyProductDetailActivityMembersInjector(Provider<CopyProductDetailPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CopyProductDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CopyProductDetailActivity instance, CopyProductDetailPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
