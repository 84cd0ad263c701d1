/*
 * Supplies InStockOrderPlacingPresenter instances: each get call builds a new one through
 * provideInstance, with no caching, and field injection is left to a separate injector.
 */
package com.cytatix.operator.biz.stockorder.instock;

import javax.inject.Provider;

public final class InStockOrderPlacingPresenterFactory implements Provider<InStockOrderPlacingPresenter> {
  @Override
  public InStockOrderPlacingPresenter get() {
    return provideInstance();
  }

  public static InStockOrderPlacingPresenter provideInstance() {
    return new InStockOrderPlacingPresenter();
  }
}
