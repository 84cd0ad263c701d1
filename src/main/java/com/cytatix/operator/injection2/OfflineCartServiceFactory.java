/*
 * Supplies a TransferManager to Dagger: get takes a DataManager from its provider, hands it to
 * ServiceModule.provideTransferManager and rejects a null result. No result is cached, so every
 * get call invokes the module again.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.TransferManager;

import javax.inject.Provider;

public final class OfflineCartServiceFactory implements Provider {
  /**
   * ServiceModule instance whose provideTransferManager builds each returned TransferManager.
   */
  private final ServiceModule component;

  /**
   * Asked for a DataManager on each get, so that binding's scope decides whether calls see the
   * same instance.
   */
  private final Provider<DataManager> dataManagerProvider;

  public OfflineCartServiceFactory(ServiceModule component,
      Provider<DataManager> dataManagerProvider) {
    this.component = component;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static OfflineCartServiceFactory create(ServiceModule component,
      Provider<DataManager> dataManagerProvider) {
    return new OfflineCartServiceFactory(component, dataManagerProvider);
  }

  /**
   * Static path used by get; throws NullPointerException if the module method returns null.
   */
  public static TransferManager provideOfflineCartService(ServiceModule instance,
      DataManager dataManager) {
    TransferManager transferManager = instance.provideTransferManager(dataManager);
    // Rejects a null result from the @Provides method.
    dagger.internal.Preconditions.checkNotNullFromProvides(transferManager);
    return transferManager;
  }

  @Override
  public TransferManager get() {
    return provideOfflineCartService(this.component, this.dataManagerProvider.get());
  }
}
