package com.cytatix.operator.injection2;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.StockManager;

import javax.inject.Provider;

public final class OfflineServiceFactory implements Provider {
  // This factory holds no module instance to provide from.
  @Override
  public StockManager get() {
    throw new UnsupportedOperationException();
  }

  /**
   * Static so callers can get a StockManager without building a factory; each call asks the module
   * again.
   */
  public static StockManager provideOfflineService(ServiceModule instance, DataManager dataManager) {
    StockManager stockManager = instance.provideStockManager(dataManager);
    // Rejects a null result from the @Provides method.
    dagger.internal.Preconditions.checkNotNullFromProvides(stockManager);
    return stockManager;
  }
}
