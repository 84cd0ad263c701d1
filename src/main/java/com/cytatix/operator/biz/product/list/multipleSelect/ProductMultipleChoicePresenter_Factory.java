/*
 * Returns a new ProductMultipleChoicePresenter from each get or create; its session and api stay
 * unset until the members injector runs.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import javax.inject.Provider;

public final class ProductMultipleChoicePresenter_Factory implements Provider {
  @Override
  public ProductMultipleChoicePresenter get() {
    return new ProductMultipleChoicePresenter();
  }

  public static ProductMultipleChoicePresenter create() {
    return new ProductMultipleChoicePresenter();
  }
}
