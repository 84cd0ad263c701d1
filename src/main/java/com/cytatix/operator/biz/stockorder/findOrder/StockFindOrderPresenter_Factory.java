/*
 * Builds the lookup presenter with its no-argument constructor; its repository field is set
 * separately by the members injector.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import javax.inject.Provider;

public final class StockFindOrderPresenter_Factory implements Provider {
  @Override
  public StockFindOrderPresenter get() {
    return newInstance();
  }

  public static StockFindOrderPresenter newInstance() {
    return new StockFindOrderPresenter();
  }
}
