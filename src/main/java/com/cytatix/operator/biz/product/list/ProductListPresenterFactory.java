/*
 * Provider that builds a new ProductListPresenterImpl on every get call, and that presenter's
 * dataManager stays null until its members injector runs.
 */
package com.cytatix.operator.biz.product.list;

import javax.inject.Provider;

public final class ProductListPresenterFactory implements Provider {
  @Override
  public ProductListPresenterImpl get() {
    return provideInstance();
  }

  public static ProductListPresenterImpl provideInstance() {
    return new ProductListPresenterImpl();
  }
}
