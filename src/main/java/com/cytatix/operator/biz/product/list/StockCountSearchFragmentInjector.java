/*
 * Dagger members injector for StockCountSearchProductListFragment. Each injectMembers call takes a
 * ProductListPresenter2 from the provider and stores it in stockCountPresenter, which the fragment
 * later returns from createPresenter.
 */
package com.cytatix.operator.biz.product.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockCountSearchFragmentInjector implements MembersInjector<StockCountSearchProductListFragment> {
  private final Provider<ProductListPresenter2> presenterProvider;

  public StockCountSearchFragmentInjector(Provider<ProductListPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockCountSearchProductListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StockCountSearchProductListFragment instance,
      ProductListPresenter2 stockCountPresenter) {
    // The presenter must be in place before the base fragment asks createPresenter for it.
    instance.stockCountPresenter = stockCountPresenter;
  }
}
