/*
 * Supplies StockCheckoutPresenter instances; get and create both build a new presenter on every
 * call, so nothing is shared.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import javax.inject.Provider;

public final class StockCheckOutPresenterFactory implements Provider<StockCheckoutPresenter> {
  @Override
  public StockCheckoutPresenter get() {
    return new StockCheckoutPresenter();
  }

  public static StockCheckoutPresenter create() {
    return new StockCheckoutPresenter();
  }
}
