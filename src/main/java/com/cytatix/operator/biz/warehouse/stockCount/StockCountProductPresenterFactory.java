/*
 * Provider that builds a new StockCountProductPresenter on each get(). The presenter's fields stay
 * unset until the members injector fills them.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import javax.inject.Provider;

public final class StockCountProductPresenterFactory implements Provider<StockCountProductPresenter> {
  @Override
  public StockCountProductPresenter get() {
    return create();
  }

  public static StockCountProductPresenter create() {
    return new StockCountProductPresenter();
  }
}
