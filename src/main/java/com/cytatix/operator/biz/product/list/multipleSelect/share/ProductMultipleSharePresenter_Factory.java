package com.cytatix.operator.biz.product.list.multipleSelect.share;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class ProductMultipleSharePresenter_Factory implements Provider<ProductMultipleSharePresenter> {
  @Override
  public ProductMultipleSharePresenter get() {
    return newInstance();
  }

  public static ProductMultipleSharePresenter newInstance() {
    return new ProductMultipleSharePresenter();
  }
}
