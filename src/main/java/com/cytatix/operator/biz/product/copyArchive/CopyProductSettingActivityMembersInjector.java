/*
 * Supplies CopyProductSettingActivity's injectedPresenter field from the provider. The activity
 * returns that field from createPresenter, so the presenter it works with is the one set by the
 * static injectPresenter.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductSettingActivityMembersInjector
    implements MembersInjector<CopyProductSettingActivity> {
  private final Provider<CopyProductSettingPresenterImpl> presenterProvider;

  public CopyProductSettingActivityMembersInjector(Provider<CopyProductSettingPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CopyProductSettingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CopyProductSettingActivity instance, CopyProductSettingPresenterImpl presenter) {
    instance.injectedPresenter = presenter;
  }
}
