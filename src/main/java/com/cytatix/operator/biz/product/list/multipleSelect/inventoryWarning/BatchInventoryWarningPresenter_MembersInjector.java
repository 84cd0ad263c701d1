/*
 * Dagger members injector that fills the presenter's productApi field from its provider;
 * submitBatchUpdate calls through that field, so injection has to run before any submission.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import com.cytatix.operator.data.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchInventoryWarningPresenter_MembersInjector implements MembersInjector<BatchInventoryWarningPresenter> {
  @Override
  public void injectMembers(BatchInventoryWarningPresenter instance) {
    // Each call takes a fresh get() from the provider.
    injectProductApi(instance, productApiProvider.get());
  }

  private Provider<ProductManager> productApiProvider;

  public BatchInventoryWarningPresenter_MembersInjector(Provider<ProductManager> productApiProvider) {
    this.productApiProvider = productApiProvider;
  }

  public static void injectProductApi(BatchInventoryWarningPresenter instance, ProductManager productApi) {
    instance.productApi = productApi;
  }
}
