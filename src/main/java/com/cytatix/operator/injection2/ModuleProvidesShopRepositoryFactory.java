/*
 * Static helper that asks an OfflineDataModule for a PrintManager built from a ManagerRegistry and
 * passes the result on only if it is not null.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.k.presenter.ManagerRegistry;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ModuleProvidesShopRepositoryFactory implements Provider {
    // This factory holds no module instance to provide from.
    @Override
    public PrintManager get() {
        throw new UnsupportedOperationException();
    }

    /**
     * A null from provideOfflineStockRepository makes checkNotNullFromProvides throw a
     * NullPointerException, so callers never get null.
     */
    public static PrintManager proxyProvidesShopRepository(OfflineDataModule instance, ManagerRegistry offlineCache) {
        PrintManager printManager = instance.provideOfflineStockRepository(offlineCache);
        Preconditions.checkNotNullFromProvides(printManager);
        return printManager;
    }
}
