/*
 * Static helper that asks a given AppModule for the API manager and rejects a null result, in the
 * same way generated Dagger factories check @Provides values.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.remote.KpOperatorApiManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideApiManagerFactory implements Provider {
    // This factory holds no module instance to provide from.
    @Override
    public KpOperatorApiManager get() {
        throw new UnsupportedOperationException();
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if provideApiManager returned null,
     * so callers never receive null.
     */
    public static KpOperatorApiManager proxyProvideApiManager(AppModule instance) {
        KpOperatorApiManager apiManager = instance.provideApiManager();
        Preconditions.checkNotNullFromProvides(apiManager);
        return apiManager;
    }
}
