/*
 * Supplies an AddMultiWarehouseStockActivity with its two dependencies for Dagger member
 * injection. create captures one provider per dependency. injectMembers asks each provider for a
 * value and hands it to the matching static setter, which writes it straight into the activity's
 * field. The static setters can also be called alone to set a single field.
 */
package com.cytatix.operator.biz.product.add.stock;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMultiWarehouseStockActivity_MembersInjector implements MembersInjector<AddMultiWarehouseStockActivity> {
    private final Provider<ProductManager> stockServiceProvider;
    private final Provider<CorporationManager> accountServiceProvider;

    private AddMultiWarehouseStockActivity_MembersInjector(Provider<ProductManager> stockServiceProvider,
                                                          Provider<CorporationManager> accountServiceProvider) {
        this.stockServiceProvider = stockServiceProvider;
        this.accountServiceProvider = accountServiceProvider;
    }

    public static MembersInjector<AddMultiWarehouseStockActivity> create(Provider<ProductManager> stockServiceProvider,
                                                                         Provider<CorporationManager> accountServiceProvider) {
        return new AddMultiWarehouseStockActivity_MembersInjector(stockServiceProvider, accountServiceProvider);
    }

    /**
     * Asks each provider for a value on every call, stock service first, then account service.
     * Whether repeated calls get the same instance depends on how each provider is bound.
     */
    public void injectMembers(AddMultiWarehouseStockActivity instance) {
        injectStockService(instance, stockServiceProvider.get());
        injectAccountService(instance, accountServiceProvider.get());
    }

    public static void injectStockService(AddMultiWarehouseStockActivity instance, ProductManager stockService) {
        instance.stockService = stockService;
    }

    public static void injectAccountService(AddMultiWarehouseStockActivity instance, CorporationManager accountService) {
        instance.accountService = accountService;
    }
}
