package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.data.DataManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProductDetailPresenter. The static methods can also be called directly.
 */
public final class ProductDetailPresenter_MembersInjector implements MembersInjector<ProductDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ProductDetailPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ProductDetailPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(ProductDetailPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
