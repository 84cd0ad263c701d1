package com.cytatix.operator.biz.stockorder.orderlist;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of StockOrderListFragment. The static methods can also be called directly.
 */
public final class StockOrderListFragment_MembersInjector implements MembersInjector<StockOrderListFragment> {
  private final Provider<StockOrderListPresenter> presenterProvider;

  public StockOrderListFragment_MembersInjector(Provider<StockOrderListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockOrderListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StockOrderListFragment instance, StockOrderListPresenter presenter) {
    instance.presenter = presenter;
  }
}
