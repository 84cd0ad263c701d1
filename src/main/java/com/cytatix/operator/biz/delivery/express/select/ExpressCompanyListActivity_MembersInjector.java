package com.cytatix.operator.biz.delivery.express.select;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ExpressCompanyListActivity. The static methods can also be called directly.
 */
public final class ExpressCompanyListActivity_MembersInjector implements MembersInjector<ExpressCompanyListActivity> {
  private final Provider<ExpressCompanyListPresenterImpl> presenterImplProvider;

  public ExpressCompanyListActivity_MembersInjector(Provider<ExpressCompanyListPresenterImpl> presenterImplProvider) {
    this.presenterImplProvider = presenterImplProvider;
  }

  @Override
  public void injectMembers(ExpressCompanyListActivity instance) {
    injectPresenter(instance, presenterImplProvider.get());
  }

  public static void injectPresenter(ExpressCompanyListActivity instance, ExpressCompanyListPresenterImpl presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
