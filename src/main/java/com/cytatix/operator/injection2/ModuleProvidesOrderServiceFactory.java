/*
 * Provider for OfflineOrderManager in the style of a generated Dagger factory. It keeps the
 * OfflineDataModule and a provider of ManagerRegistry; get resolves the registry and passes it to
 * the module's provideLocalCache through the static proxy method, which also rejects a null
 * result. create is a static shortcut for the constructor.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.k.presenter.OfflineOrderManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ModuleProvidesOrderServiceFactory implements Provider {
    private final OfflineDataModule module;
    private final Provider<ManagerRegistry> managerRegistryProvider;

    public ModuleProvidesOrderServiceFactory(OfflineDataModule module, Provider<ManagerRegistry> managerRegistryProvider) {
        this.module = module;
        this.managerRegistryProvider = managerRegistryProvider;
    }

    @Override
    public OfflineOrderManager get() {
        // The registry is resolved, and provideLocalCache is called again, on every get, so
        // nothing is cached at this level.
        return proxyProvidesOrderService(module, managerRegistryProvider.get());
    }

    public static ModuleProvidesOrderServiceFactory create(OfflineDataModule module, Provider<ManagerRegistry> managerRegistryProvider) {
        return new ModuleProvidesOrderServiceFactory(module, managerRegistryProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so
     * callers never receive null.
     */
    public static OfflineOrderManager proxyProvidesOrderService(OfflineDataModule instance, ManagerRegistry offlineCache) {
        OfflineOrderManager orderManager = instance.provideLocalCache(offlineCache);
        Preconditions.checkNotNullFromProvides(orderManager);
        return orderManager;
    }
}
