/*
 * Sets the activity's presenterImpl from the presenter provider, so the field is filled before
 * createPresenter returns it; the static injectPresenter does the same assignment with a presenter
 * passed in directly.
 */
package com.cytatix.operator.biz.delivery.express.select;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultExpressListActivityInjector implements
    MembersInjector<ResultExpressListActivity> {
  private final Provider<ResultExpressListPresenterImpl> presenterProvider;

  public ResultExpressListActivityInjector(Provider<ResultExpressListPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ResultExpressListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResultExpressListActivity instance,
      ResultExpressListPresenterImpl presenter) {
    instance.presenterImpl = presenter;
  }
}
