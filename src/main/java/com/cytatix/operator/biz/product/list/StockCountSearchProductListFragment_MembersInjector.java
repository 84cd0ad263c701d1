package com.cytatix.operator.biz.product.list;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of StockCountSearchProductListFragment. The static methods can also be called directly.
 */
public final class StockCountSearchProductListFragment_MembersInjector implements MembersInjector<StockCountSearchProductListFragment> {
  private final Provider<ProductListPresenter2> stockCountPresenterProvider;

  public StockCountSearchProductListFragment_MembersInjector(Provider<ProductListPresenter2> stockCountPresenterProvider) {
    this.stockCountPresenterProvider = stockCountPresenterProvider;
  }

  @Override
  public void injectMembers(StockCountSearchProductListFragment instance) {
    injectPresenter(instance, stockCountPresenterProvider.get());
  }

  public static void injectPresenter(StockCountSearchProductListFragment instance, ProductListPresenter2 stockCountPresenter) {
    instance.stockCountPresenter = stockCountPresenter;
  }
}
