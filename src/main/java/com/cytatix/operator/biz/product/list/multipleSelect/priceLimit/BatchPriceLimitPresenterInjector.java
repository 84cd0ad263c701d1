/*
 * Injects the presenter's single dependency: injectMembers takes a ProductManager from its
 * provider and assigns apiService, which submitBatchLimit relies on, so it must run before any
 * submit.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import com.cytatix.operator.data.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatchPriceLimitPresenterInjector implements MembersInjector<BatchPriceLimitPresenter> {
  private final Provider<ProductManager> apiServiceProvider;

  public BatchPriceLimitPresenterInjector(Provider<ProductManager> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(BatchPriceLimitPresenter instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(BatchPriceLimitPresenter instance, ProductManager apiService) {
    instance.apiService = apiService;
  }
}
