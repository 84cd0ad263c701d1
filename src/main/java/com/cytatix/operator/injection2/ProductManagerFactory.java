/*
 * Provides ProductManager instances to Dagger by calling ServiceModule with a DataManager obtained
 * from another provider, and rejects a null result. get() and the static provideProductManager
 * share one delegation path, so both behave the same.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ProductManager;

import javax.inject.Provider;

public final class ProductManagerFactory implements Provider {
  private final ServiceModule appModule;

  /**
   * Asked for a DataManager on every get(), so how often a new one appears depends on that
   * provider's own scoping.
   */
  private final Provider<DataManager> dataManagerProvider;

  public ProductManagerFactory(ServiceModule appModule, Provider<DataManager> dataManagerProvider) {
    this.appModule = appModule;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductManager get() {
    // Nothing is cached: each call fetches a DataManager and runs the module method again.
    return provideProductManager(appModule, dataManagerProvider.get());
  }

  public static ProductManagerFactory create(ServiceModule appModule, Provider<DataManager> dataManagerProvider) {
    return new ProductManagerFactory(appModule, dataManagerProvider);
  }

  public static ProductManager provideProductManager(ServiceModule appModule, DataManager dataManager) {
    ProductManager productManager = appModule.provideProductManager(dataManager);
    // Throws NullPointerException when the module method returned null, because a @Provides method
    // that is not @Nullable must not yield null.
    dagger.internal.Preconditions.checkNotNullFromProvides(productManager);
    return productManager;
  }
}
