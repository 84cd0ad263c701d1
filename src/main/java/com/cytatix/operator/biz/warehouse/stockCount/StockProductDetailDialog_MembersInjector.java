package com.cytatix.operator.biz.warehouse.stockCount;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of StockProductDetailDialog. The static methods can also be called directly.
 */
public final class StockProductDetailDialog_MembersInjector implements MembersInjector<StockProductDetailDialog> {
  private final Provider<StockCountProductPresenter> presenterProvider;

  public StockProductDetailDialog_MembersInjector(Provider<StockCountProductPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockProductDetailDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StockProductDetailDialog instance, StockCountProductPresenter presenter) {
    instance.presenter = presenter;
  }
}
