/*
 * Supplies StockOrderPlacingPresenter instances on request. Both get and newInstance call the
 * no-argument constructor, so every call returns a new presenter whose dataManager is still unset.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import javax.inject.Provider;

public final class StockOrderPlacingPresenter_Factory implements Provider<StockOrderPlacingPresenter> {
  @Override
  public StockOrderPlacingPresenter get() {
    return newInstance();
  }

  public static StockOrderPlacingPresenter newInstance() {
    return new StockOrderPlacingPresenter();
  }
}
