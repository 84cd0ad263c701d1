/*
 * Gives a PayOrderActivity its presenter. injectMembers takes one PayOrderPresenter from the
 * provider and passes it to injectPresenter, which assigns the activity's presenter field
 * directly.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayOrderMembersInjector implements MembersInjector<PayOrderActivity> {
  private final Provider<PayOrderPresenter> presenterProvider;

  public PayOrderMembersInjector(Provider<PayOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PayOrderActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayOrderActivity instance, PayOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
