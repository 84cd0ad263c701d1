/*
 * Dagger factory for StockOrderWarehousingPresenter: each get call builds a new presenter with no
 * members set, leaving dataManager to StockOrderWarehousingPresenter_MembersInjector.
 */
package com.cytatix.operator.biz.stockorder.log;

import javax.inject.Provider;

public final class StockOrderWarehousingPresenter_Factory implements Provider {
  @Override
  public StockOrderWarehousingPresenter get() {
    return newPresenter();
  }

  public static StockOrderWarehousingPresenter newPresenter() {
    return new StockOrderWarehousingPresenter();
  }
}
