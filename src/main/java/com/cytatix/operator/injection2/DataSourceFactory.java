package com.cytatix.operator.injection2;

import com.cytatix.operator.k.presenter.ManagerRegistry;

import javax.inject.Provider;

/**
 * Provider that asks AppModule for the ManagerRegistry on every get(); this class keeps no instance of
 * its own.
 */
public final class DataSourceFactory implements Provider<ManagerRegistry> {
    private final AppModule module;

    public DataSourceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ManagerRegistry get() {
        return provideDataSource(module);
    }

    public static DataSourceFactory create(AppModule module) {
        return new DataSourceFactory(module);
    }

    /**
     * Static so generated code can call it without a factory; the result goes through
     * dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ManagerRegistry provideDataSource(AppModule instance) {
        ManagerRegistry dataSource = instance.provideOrderRepository();
        dagger.internal.Preconditions.checkNotNullFromProvides(dataSource);
        return dataSource;
    }
}
