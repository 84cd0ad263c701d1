/*
 * Provides CorporationManager instances to Dagger by calling ServiceModule with a DataManager
 * obtained from another provider, and rejects a null result. get() and the static
 * provideCorporationManager share that one delegation path, so both behave the same.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;

import javax.inject.Provider;

public final class CorporationManagerFactory implements Provider {
  private final ServiceModule appModule;

  /**
   * Asked for a DataManager on every get(), so how often a new DataManager appears depends on that
   * provider's own scoping.
   */
  private final Provider<DataManager> dataManagerProvider;

  public CorporationManagerFactory(ServiceModule appModule, Provider<DataManager> dataManagerProvider) {
    this.appModule = appModule;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CorporationManager get() {
    // Nothing is cached here: each call fetches a DataManager and runs the module method again.
    return provideCorporationManager(appModule, dataManagerProvider.get());
  }

  public static CorporationManager provideCorporationManager(ServiceModule appModule, DataManager dataManager) {
    CorporationManager corporationManager = appModule.provideCorporationManager(dataManager);
    // Throws NullPointerException when the module method returned null, because a @Provides method
    // that is not @Nullable must not yield null.
    dagger.internal.Preconditions.checkNotNullFromProvides(corporationManager);
    return corporationManager;
  }

  public static CorporationManagerFactory create(ServiceModule appModule, Provider<DataManager> dataManagerProvider) {
    return new CorporationManagerFactory(appModule, dataManagerProvider);
  }
}
