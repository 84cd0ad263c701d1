/*
 * Dagger members injector for ProductSKUStockAdapter: injectMembers takes one value from each of
 * its two providers and writes them into the adapter's component and featureSwitch fields. The
 * static inject methods each do one of these field writes and can be called without an injector
 * instance.
 */
package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductSKUStockAdapterMembersInjector implements MembersInjector<ProductSKUStockAdapter> {
    @Override
    public void injectMembers(ProductSKUStockAdapter instance) {
        // The providers are asked again on every call, so any values already in these fields are
        // overwritten.
        injectDataManager(instance, componentProvider.get());
        injectHelper(instance, helperProvider.get());
    }

    public static void injectDataManager(ProductSKUStockAdapter instance, DataManager component) {
        instance.component = component;
    }

    private final Provider<DataManager> componentProvider;

    public static void injectHelper(ProductSKUStockAdapter instance, ModuleChecker helper) {
        instance.featureSwitch = helper;
    }

    private final Provider<ModuleChecker> helperProvider;

    private ProductSKUStockAdapterMembersInjector(Provider<DataManager> componentProvider, Provider<ModuleChecker> helperProvider) {
        this.componentProvider = componentProvider;
        this.helperProvider = helperProvider;
    }
}
