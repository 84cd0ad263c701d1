/*
 * Injects both fields of a StockCountProductPresenter. The constructor stores a Provider for each
 * field. injectMembers then sets dataManager and after it localDataManager, using the static
 * setters, which write the package-private fields directly. Each static setter can also be called
 * alone to set just one field.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ProductManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StockCountProductPresenter_MembersInjector implements MembersInjector<StockCountProductPresenter> {
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<ProductManager> localDataManagerProvider;

  public StockCountProductPresenter_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<ProductManager> localDataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public void injectMembers(StockCountProductPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectLocalDataManager(instance, localDataManagerProvider.get());
  }

  public static void injectDataManager(StockCountProductPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectLocalDataManager(StockCountProductPresenter instance, ProductManager localDataManager) {
    instance.localDataManager = localDataManager;
  }
}
