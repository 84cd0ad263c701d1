/*
 * Supplies an OfflineCorpManager to Dagger: get takes a ManagerRegistry from its provider, passes
 * it to OfflineDataModule.provideLocalDataStore and rejects a null result. Nothing is cached, so
 * each get call repeats the registry lookup and the module call.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.k.presenter.OfflineCorpManager;

import javax.inject.Provider;

public final class LocalDataStoreFactory implements Provider {
  private final OfflineDataModule module;

  /**
   * Queried anew on every get call rather than once at construction, so the registry's own scope
   * decides whether calls share one instance.
   */
  private final Provider<ManagerRegistry> offlineDataComponentProvider;

  public LocalDataStoreFactory(OfflineDataModule module,
      Provider<ManagerRegistry> offlineDataComponentProvider) {
    this.module = module;
    this.offlineDataComponentProvider = offlineDataComponentProvider;
  }

  /**
   * Static path used by get, also callable with a registry already in hand; throws
   * NullPointerException when the module method returns null.
   */
  public static OfflineCorpManager provideLocalDataStore(OfflineDataModule instance,
      ManagerRegistry component) {
    OfflineCorpManager corpManager = instance.provideLocalDataStore(component);
    // Rejects a null result from the @Provides method.
    dagger.internal.Preconditions.checkNotNullFromProvides(corpManager);
    return corpManager;
  }

  public static LocalDataStoreFactory create(OfflineDataModule module,
      Provider<ManagerRegistry> offlineDataComponentProvider) {
    return new LocalDataStoreFactory(module, offlineDataComponentProvider);
  }

  @Override
  public OfflineCorpManager get() {
    return provideLocalDataStore(module, offlineDataComponentProvider.get());
  }
}
