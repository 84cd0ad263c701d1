package com.cytatix.operator.biz.product.productDetail;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of StockDetailActivity. The static methods can also be called directly.
 */
public final class StockDetailActivity_MembersInjector implements MembersInjector<StockDetailActivity> {
  private final Provider<ProductBatchStockPresenter> stockPresenterProvider;

  public StockDetailActivity_MembersInjector(Provider<ProductBatchStockPresenter> stockPresenterProvider) {
    this.stockPresenterProvider = stockPresenterProvider;
  }

  @Override
  public void injectMembers(StockDetailActivity instance) {
    injectPresenter(instance, stockPresenterProvider.get());
  }

  public static void injectPresenter(StockDetailActivity instance, ProductBatchStockPresenter stockPresenter) {
    instance.stockPresenter = stockPresenter;
  }
}
