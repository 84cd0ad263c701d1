/*
 * Provider that creates a BatchModifyPricePresenter through its no-argument constructor, a new one
 * on every get(); the manager fields stay unset here and are assigned by
 * BatchModifyPricePresenterInjector.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BatchModifyPricePresenterFactory implements Provider<BatchModifyPricePresenter> {
  @Override
  public BatchModifyPricePresenter get() {
    return newInstance();
  }

  public static BatchModifyPricePresenter newInstance() {
    return new BatchModifyPricePresenter();
  }
}
