package com.cytatix.operator.biz.delivery.express.select;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ResultExpressListActivity. The static methods can also be called directly.
 */
public final class ResultExpressListActivity_MembersInjector implements MembersInjector<ResultExpressListActivity> {
  private final Provider<ResultExpressListPresenterImpl> presenterImplProvider;

  public ResultExpressListActivity_MembersInjector(Provider<ResultExpressListPresenterImpl> presenterImplProvider) {
    this.presenterImplProvider = presenterImplProvider;
  }

  @Override
  public void injectMembers(ResultExpressListActivity instance) {
    injectPresenter(instance, presenterImplProvider.get());
  }

  public static void injectPresenter(ResultExpressListActivity instance, ResultExpressListPresenterImpl presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
