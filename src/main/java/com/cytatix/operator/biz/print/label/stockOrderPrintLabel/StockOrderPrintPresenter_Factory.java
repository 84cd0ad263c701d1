package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class StockOrderPrintPresenter_Factory implements Provider<StockOrderPrintPresenter> {
  @Override
  public StockOrderPrintPresenter get() {
    return newInstance();
  }

  public static StockOrderPrintPresenter newInstance() {
    return new StockOrderPrintPresenter();
  }
}
