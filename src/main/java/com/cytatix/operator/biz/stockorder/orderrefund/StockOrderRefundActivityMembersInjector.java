/*
 * Dagger members injector for the activity: injectMembers takes a presenter from the provider, and
 * injectPresenter writes it into the public stockOrderRefundPresenter field that createPresenter
 * then returns.
 */
package com.cytatix.operator.biz.stockorder.orderrefund;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockOrderRefundActivityMembersInjector implements MembersInjector<StockOrderRefundActivity> {
  private final Provider<StockOrderRefundPresenterImpl> presenterProvider;

  public StockOrderRefundActivityMembersInjector(Provider<StockOrderRefundPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override public void injectMembers(StockOrderRefundActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StockOrderRefundActivity instance,
      StockOrderRefundPresenterImpl presenter) {
    instance.stockOrderRefundPresenter = presenter;
  }
}
