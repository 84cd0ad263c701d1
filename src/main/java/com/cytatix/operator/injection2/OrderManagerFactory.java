/*
 * Provides OrderManager instances to Dagger by calling ServiceModule with a DataManager obtained
 * from another provider, and rejects a null result. get() and the static provideOrderManager share
 * one delegation path, so both behave the same.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.OrderManager;

import javax.inject.Provider;

public final class OrderManagerFactory implements Provider {
  private final ServiceModule appModule;

  /**
   * Asked for a DataManager on every get(), so how often a new one appears depends on that
   * provider's scoping.
   */
  private final Provider<DataManager> dataManagerProvider;

  public OrderManagerFactory(ServiceModule appModule, Provider<DataManager> dataManagerProvider) {
    this.appModule = appModule;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OrderManager get() {
    // No caching here: each call fetches a DataManager and runs the module method again.
    return provideOrderManager(appModule, dataManagerProvider.get());
  }

  public static OrderManagerFactory create(ServiceModule appModule, Provider<DataManager> dataManagerProvider) {
    return new OrderManagerFactory(appModule, dataManagerProvider);
  }

  public static OrderManager provideOrderManager(ServiceModule appModule, DataManager dataManager) {
    OrderManager orderManager = appModule.provideOrderManager(dataManager);
    // Throws NullPointerException if the module method returned null, because a @Provides method
    // that is not @Nullable must not yield null.
    dagger.internal.Preconditions.checkNotNullFromProvides(orderManager);
    return orderManager;
  }
}
