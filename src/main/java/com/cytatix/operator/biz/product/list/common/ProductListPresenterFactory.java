/*
 * Supplies ProductListPresenter instances; each call builds a new presenter whose injected fields
 * stay unset until a members injector fills them.
 */
package com.cytatix.operator.biz.product.list.common;

import javax.inject.Provider;

public final class ProductListPresenterFactory implements Provider<ProductListPresenter> {
  @Override
  public ProductListPresenter get() {
    return new ProductListPresenter();
  }

  public static ProductListPresenter create() {
    return new ProductListPresenter();
  }
}
