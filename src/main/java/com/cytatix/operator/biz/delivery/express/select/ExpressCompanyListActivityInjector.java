/*
 * Sets the activity's presenterImpl from the presenter provider, so the field is filled before
 * createPresenter returns it; the static injectPresenter does the same assignment with a presenter
 * passed in directly.
 */
package com.cytatix.operator.biz.delivery.express.select;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressCompanyListActivityInjector implements
    MembersInjector<ExpressCompanyListActivity> {
  private final Provider<ExpressCompanyListPresenterImpl> presenterProvider;

  public ExpressCompanyListActivityInjector(Provider<ExpressCompanyListPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ExpressCompanyListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExpressCompanyListActivity instance,
      ExpressCompanyListPresenterImpl presenter) {
    instance.presenterImpl = presenter;
  }
}
