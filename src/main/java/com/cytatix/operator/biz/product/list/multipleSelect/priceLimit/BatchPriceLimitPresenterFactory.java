/*
 * Provider that builds a new BatchPriceLimitPresenter on every get(); apiService stays unset until
 * BatchPriceLimitPresenterInjector assigns it.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BatchPriceLimitPresenterFactory implements Provider<BatchPriceLimitPresenter> {
  @Override
  public BatchPriceLimitPresenter get() {
    return newInstance();
  }

  public static BatchPriceLimitPresenter newInstance() {
    return new BatchPriceLimitPresenter();
  }
}
