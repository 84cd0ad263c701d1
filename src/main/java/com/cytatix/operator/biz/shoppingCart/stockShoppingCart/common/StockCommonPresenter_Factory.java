/*
 * Supplies presenters by calling the no-argument constructor. Each get() returns a new instance
 * whose fields are not yet injected.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import javax.inject.Provider;

public final class StockCommonPresenter_Factory implements Provider<StockCommonPresenter> {
  @Override
  public StockCommonPresenter get() {
    return newInstance();
  }

  public static StockCommonPresenter newInstance() {
    return new StockCommonPresenter();
  }
}
