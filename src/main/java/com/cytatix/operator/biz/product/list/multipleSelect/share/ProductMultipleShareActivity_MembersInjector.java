package com.cytatix.operator.biz.product.list.multipleSelect.share;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProductMultipleShareActivity. The static methods can also be called directly.
 */
public final class ProductMultipleShareActivity_MembersInjector implements MembersInjector<ProductMultipleShareActivity> {
  private final Provider<ProductMultipleSharePresenter> presenterProvider;

  public ProductMultipleShareActivity_MembersInjector(Provider<ProductMultipleSharePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductMultipleShareActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProductMultipleShareActivity instance, ProductMultipleSharePresenter presenter) {
    instance.presenter = presenter;
  }
}
