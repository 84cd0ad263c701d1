package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class ProductMultipleChoiceFragment_MembersInjector implements
    MembersInjector<ProductMultipleChoiceFragment> {
  /**
   * Writes straight into the fragment's fields, so those fields must stay non-private and visible
   * from this package.
   */
  public static void injectPresenter(ProductMultipleChoiceFragment instance,
      ProductMultipleChoicePresenter presenter) {
    instance.multipleChoicePresenter = presenter;
  }

  public static void injectDataCenter(ProductMultipleChoiceFragment instance, DataManager dataManager) {
    instance.dataCenter = dataManager;
  }
}
