/*
 * Dagger members injector for the order lookup screen. Each injectMembers call asks the provider
 * for a presenter at that moment and writes it straight into the activity's package-private field.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets stockFindOrderPresenter from the provider. This must happen before createPresenter, which
 * returns that field.
 */
public final class StockFindOrderActivity_MembersInjector implements MembersInjector<StockFindOrderActivity> {
  private final Provider<StockFindOrderPresenter> presenterProvider;

  public StockFindOrderActivity_MembersInjector(Provider<StockFindOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockFindOrderActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the same assignment can be reused without an injector instance; it works only
   * because this class shares the activity's package.
   */
  public static void injectPresenter(StockFindOrderActivity instance,
      StockFindOrderPresenter presenter) {
    instance.stockFindOrderPresenter = presenter;
  }
}
