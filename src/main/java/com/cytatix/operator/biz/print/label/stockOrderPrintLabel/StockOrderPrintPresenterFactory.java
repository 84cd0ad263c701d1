/*
 * Creates StockOrderPrintPresenter through its no-argument constructor, either as a Provider or
 * through the static newInstance, leaving its fields for the members injector to fill.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import javax.inject.Provider;

public final class StockOrderPrintPresenterFactory implements Provider {
  @Override
  public StockOrderPrintPresenter get() {
    return new StockOrderPrintPresenter();
  }

  public static StockOrderPrintPresenter newInstance() {
    return new StockOrderPrintPresenter();
  }
}
