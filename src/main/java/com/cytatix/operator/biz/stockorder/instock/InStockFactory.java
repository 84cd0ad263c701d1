/*
 * Supplies `InStockTaskPresenter` instances by constructing a new, uninjected presenter on every
 * `get()` or static call.
 */
package com.cytatix.operator.biz.stockorder.instock;

import javax.inject.Provider;

public final class InStockFactory implements Provider<InStockTaskPresenter> {
  @Override
  public InStockTaskPresenter get() {
    return newInstInStockTaskPresenter();
  }

  public static InStockTaskPresenter newInstInStockTaskPresenter() {
    return new InStockTaskPresenter();
  }
}
