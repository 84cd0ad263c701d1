/*
 * Dagger members injector for the other-expenses screen: injectMembers takes a fresh presenter
 * from the provider and passes it to the static injectPresenter, which writes it straight into the
 * activity's public presenter field.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector<OtherExpensesActivity> {
  private final Provider<OtherExpensesPresenterImpl> presenterProvider;

  public ActivityMembersInjector(Provider<OtherExpensesPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override public void injectMembers(OtherExpensesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OtherExpensesActivity activity,
      OtherExpensesPresenterImpl presenter) {
    activity.presenter = presenter;
  }
}
