/*
 * Injects the StockCountSheetPresenter into a StockCountOrderDetailActivity. injectMembers takes
 * one presenter from the provider, and the static injectPresenter writes it straight into the
 * activity's presenter field.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StockCountOrderDetailActivity_MembersInjector implements MembersInjector<StockCountOrderDetailActivity> {
  private final Provider<StockCountSheetPresenter> presenterProvider;

  public StockCountOrderDetailActivity_MembersInjector(Provider<StockCountSheetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockCountOrderDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StockCountOrderDetailActivity instance, StockCountSheetPresenter presenter) {
    instance.presenter = presenter;
  }
}
