package com.cytatix.operator.biz.stockorder.instock;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class InStockOrderPlacingPresenter_Factory implements Provider<InStockOrderPlacingPresenter> {
  @Override
  public InStockOrderPlacingPresenter get() {
    return newInstance();
  }

  public static InStockOrderPlacingPresenter newInstance() {
    return new InStockOrderPlacingPresenter();
  }
}
