/*
 * Dagger members injector for ProductListPresenterImpl. Each injectMembers call takes a
 * DataManager from the provider and writes it into the presenter's dataManager field.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListPresenterInjector implements MembersInjector<ProductListPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public ProductListPresenterInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ProductListPresenterImpl instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(ProductListPresenterImpl instance, DataManager dataManager) {
    // The static helper lets callers inject a DataManager they already hold, without a provider.
    instance.dataManager = dataManager;
  }
}
