/*
 * Provider that builds the warehousing presenter with its no-argument constructor. repository
 * stays unset here, so the members injector must fill it.
 */
package com.cytatix.operator.biz.stockorder.detail;

import javax.inject.Provider;

public final class StockOrderWarehousingPresenterImpl_Factory implements Provider {
  @Override
  public StockOrderWarehousingPresenterImpl get() {
    return newInstance();
  }

  public static StockOrderWarehousingPresenterImpl newInstance() {
    return new StockOrderWarehousingPresenterImpl();
  }
}
