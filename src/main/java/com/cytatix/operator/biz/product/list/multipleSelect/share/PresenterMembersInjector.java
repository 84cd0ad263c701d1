/*
 * Sets the two injected fields of a ProductMultipleSharePresenter, shopService and
 * productRepository, under Dagger's MembersInjector contract. injectMembers pulls one value from
 * each provider on every call and hands it to the matching static setter. The static setters can
 * also be called alone to fill a single field. Both fields are assigned directly, so they must
 * stay visible within this package.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<ProductMultipleSharePresenter> {
  private final Provider<CorporationManager> shopServiceProvider;

  private final Provider<ProductManager> productRepositoryProvider;

  public PresenterMembersInjector(Provider<CorporationManager> shopServiceProvider,
      Provider<ProductManager> productRepositoryProvider) {
    this.shopServiceProvider = shopServiceProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public void injectMembers(ProductMultipleSharePresenter instance) {
    injectShopService(instance, shopServiceProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
  }

  public static void injectShopService(ProductMultipleSharePresenter instance,
      CorporationManager shopService) {
    instance.shopService = shopService;
  }

  public static void injectProductRepository(ProductMultipleSharePresenter instance,
      ProductManager productRepository) {
    instance.productRepository = productRepository;
  }
}
