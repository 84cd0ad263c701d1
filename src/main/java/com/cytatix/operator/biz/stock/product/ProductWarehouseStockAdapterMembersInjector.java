package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Dagger injector that fills the warehouse stock adapter's dataManager and moduleChecker fields. Every
 * injectMembers call takes fresh values from both providers and overwrites whatever the fields
 * held.
 */
public final class ProductWarehouseStockAdapterMembersInjector implements MembersInjector<ProductWarehouseStockAdapter> {
    @Override
    public void injectMembers(ProductWarehouseStockAdapter instance) {
        injectAppConfig(instance, appConfigProvider.get());
        injectScreenUtils(instance, screenUtilsProvider.get());
    }

    public static void injectAppConfig(ProductWarehouseStockAdapter instance, DataManager appConfig) {
        instance.dataManager = appConfig;
    }

    private final Provider<DataManager> appConfigProvider;

    public static void injectScreenUtils(ProductWarehouseStockAdapter instance, ModuleChecker screenUtils) {
        instance.moduleChecker = screenUtils;
    }

    private final Provider<ModuleChecker> screenUtilsProvider;

    private ProductWarehouseStockAdapterMembersInjector(Provider<DataManager> appConfigProvider, Provider<ModuleChecker> screenUtilsProvider) {
        this.appConfigProvider = appConfigProvider;
        this.screenUtilsProvider = screenUtilsProvider;
    }
}
