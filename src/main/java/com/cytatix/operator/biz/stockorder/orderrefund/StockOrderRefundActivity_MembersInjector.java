package com.cytatix.operator.biz.stockorder.orderrefund;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of StockOrderRefundActivity. The static methods can also be called directly.
 */
public final class StockOrderRefundActivity_MembersInjector implements MembersInjector<StockOrderRefundActivity> {
  private final Provider<StockOrderRefundPresenterImpl> stockOrderRefundPresenterProvider;

  public StockOrderRefundActivity_MembersInjector(Provider<StockOrderRefundPresenterImpl> stockOrderRefundPresenterProvider) {
    this.stockOrderRefundPresenterProvider = stockOrderRefundPresenterProvider;
  }

  @Override
  public void injectMembers(StockOrderRefundActivity instance) {
    injectPresenter(instance, stockOrderRefundPresenterProvider.get());
  }

  public static void injectPresenter(StockOrderRefundActivity instance, StockOrderRefundPresenterImpl stockOrderRefundPresenter) {
    instance.stockOrderRefundPresenter = stockOrderRefundPresenter;
  }
}
