/*
 * Provider that returns a new StockCountSheetPresenter from each get(), leaving its dataManager
 * field for the members injector to set.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import javax.inject.Provider;

public final class StockCountSheetPresenterFactory implements Provider<StockCountSheetPresenter> {
  @Override
  public StockCountSheetPresenter get() {
    return create();
  }

  public static StockCountSheetPresenter create() {
    return new StockCountSheetPresenter();
  }
}
