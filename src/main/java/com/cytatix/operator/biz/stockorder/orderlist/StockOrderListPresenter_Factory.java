package com.cytatix.operator.biz.stockorder.orderlist;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class StockOrderListPresenter_Factory implements Provider<StockOrderListPresenter> {
  @Override
  public StockOrderListPresenter get() {
    return newInstance();
  }

  public static StockOrderListPresenter newInstance() {
    return new StockOrderListPresenter();
  }
}
