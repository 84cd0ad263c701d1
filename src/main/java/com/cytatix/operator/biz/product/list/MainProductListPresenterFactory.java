/*
 * Provider that builds a new MainProductListPresenterImpl on every get call with no fields set, so
 * dataManager stays null until a members injector fills it.
 */
package com.cytatix.operator.biz.product.list;

import javax.inject.Provider;

public final class MainProductListPresenterFactory implements Provider {
  @Override
  public MainProductListPresenterImpl get() {
    return provideInstance();
  }

  public static MainProductListPresenterImpl provideInstance() {
    return new MainProductListPresenterImpl();
  }
}
