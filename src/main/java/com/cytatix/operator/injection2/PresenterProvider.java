/*
 * Dagger-style factory that builds an OfflineProductManager from OfflineDataModule, first pulling
 * a ManagerRegistry from another provider. Nothing is cached, so each get() asks both the registry
 * provider and the module again.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.k.presenter.OfflineProductManager;

import javax.inject.Provider;

public final class PresenterProvider implements Provider {
  private final OfflineDataModule module;
  private final Provider<ManagerRegistry> presenterProvider;

  public PresenterProvider(OfflineDataModule offlineDataModule,
      Provider<ManagerRegistry> presenterProvider) {
    this.module = offlineDataModule;
    this.presenterProvider = presenterProvider;
  }

  public static PresenterProvider create(OfflineDataModule offlineDataModule,
      Provider<ManagerRegistry> presenterProvider) {
    return new PresenterProvider(offlineDataModule, presenterProvider);
  }

  public static OfflineProductManager providePresenter(OfflineDataModule instance,
      ManagerRegistry p) {
    OfflineProductManager manager = instance.provideLocalConfig(p);
    // A null result from the module throws NullPointerException here instead of being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  @Override public OfflineProductManager get() {
    // The registry is resolved at get() time, not when this factory is constructed.
    return providePresenter(module, presenterProvider.get());
  }
}
