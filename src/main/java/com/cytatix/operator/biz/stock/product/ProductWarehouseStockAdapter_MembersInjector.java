package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.data.DataManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProductWarehouseStockAdapter. The static methods can also be called directly.
 */
public final class ProductWarehouseStockAdapter_MembersInjector implements MembersInjector<ProductWarehouseStockAdapter> {
  private final Provider<DataManager> dataManagerProvider;

  public ProductWarehouseStockAdapter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ProductWarehouseStockAdapter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(ProductWarehouseStockAdapter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
