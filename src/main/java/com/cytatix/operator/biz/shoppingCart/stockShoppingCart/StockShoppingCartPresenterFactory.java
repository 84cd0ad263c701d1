/*
 * Provider that creates a new StockShoppingCartPresenter on each get(); dataManager stays unset
 * until the member injector runs.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import javax.inject.Provider;

public final class StockShoppingCartPresenterFactory implements Provider<StockShoppingCartPresenter> {
  @Override
  public StockShoppingCartPresenter get() {
    return provideInstance();
  }

  public static StockShoppingCartPresenter provideInstance() {
    return new StockShoppingCartPresenter();
  }
}
