/*
 * Dagger members injector for StockProductDetailFragment: injectMembers takes one
 * CorporationManager and one ProductManager from its providers and assigns them to the fragment's
 * warehouseManager and stockRepository fields, in that order. The two static methods each make one
 * of these assignments and can be used on their own.
 */
package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ProductManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StockProductDetailFragmentMembersInjector implements MembersInjector<StockProductDetailFragment> {
    @Override
    public void injectMembers(StockProductDetailFragment instance) {
        // Values come from the providers at injection time, not at construction, so each
        // injectMembers call replaces both fields.
        injectWarehouseManager(instance, warehouseManagerProvider.get());
        injectStockRepository(instance, stockRepositoryProvider.get());
    }

    public static void injectWarehouseManager(StockProductDetailFragment instance, CorporationManager warehouseManager) {
        instance.warehouseManager = warehouseManager;
    }

    private final Provider<CorporationManager> warehouseManagerProvider;

    public static void injectStockRepository(StockProductDetailFragment instance, ProductManager stockRepository) {
        instance.stockRepository = stockRepository;
    }

    private final Provider<ProductManager> stockRepositoryProvider;

    private StockProductDetailFragmentMembersInjector(Provider<CorporationManager> warehouseManagerProvider, Provider<ProductManager> stockRepositoryProvider) {
        this.warehouseManagerProvider = warehouseManagerProvider;
        this.stockRepositoryProvider = stockRepositoryProvider;
    }
}
