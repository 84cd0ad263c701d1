package com.cytatix.operator.biz.stockorder.instock;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class InStockTaskPresenter_Factory implements Provider<InStockTaskPresenter> {
  @Override
  public InStockTaskPresenter get() {
    return newInstance();
  }

  public static InStockTaskPresenter newInstance() {
    return new InStockTaskPresenter();
  }
}
