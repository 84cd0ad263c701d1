package com.cytatix.operator.biz.product.list;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProductListActivity. The static methods can also be called directly.
 */
public final class ProductListActivity_MembersInjector implements MembersInjector<ProductListActivity> {
  private final Provider<ProductListPresenterImpl> presenterProvider;

  public ProductListActivity_MembersInjector(Provider<ProductListPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProductListActivity instance, ProductListPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
