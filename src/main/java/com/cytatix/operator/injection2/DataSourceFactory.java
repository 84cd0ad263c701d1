package com.cytatix.operator.injection2;

import com.cytatix.operator.data.presenter.DataSource;

import javax.inject.Provider;

/**
 * Provider that asks AppModule for a DataSource on every get(); this class keeps no instance of
 * its own.
 */
public final class DataSourceFactory implements Provider<DataSource> {
    private final AppModule module;

    public DataSourceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DataSource get() {
        return provideDataSource(module);
    }

    public static DataSourceFactory create(AppModule module) {
        return new DataSourceFactory(module);
    }

    /**
     * Static so generated code can call it without a factory; the result goes through
     * dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static DataSource provideDataSource(AppModule instance) {
        DataSource dataSource = instance.provideDataSource();
        dagger.internal.Preconditions.checkNotNullFromProvides(dataSource);
        return dataSource;
    }
}
