package com.cytatix.operator.biz.product.productDetail;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class ProductDetailPresenter_Factory implements Provider<ProductDetailPresenter> {
  @Override
  public ProductDetailPresenter get() {
    return newInstance();
  }

  public static ProductDetailPresenter newInstance() {
    return new ProductDetailPresenter();
  }
}
