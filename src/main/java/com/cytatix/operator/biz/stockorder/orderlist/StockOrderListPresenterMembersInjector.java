/*
 * Fills the three @Inject fields of an already constructed StockOrderListPresenter from providers.
 * injectMembers takes one value from each provider per call and assigns it directly, which works
 * because those fields are package-private and share this package. The static inject methods can
 * each set a single field on its own.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.utils.ModuleChecker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StockOrderListPresenterMembersInjector implements MembersInjector<StockOrderListPresenter> {
    /**
     * Providers are held unresolved, and get is called only in injectMembers, so every injection
     * asks each provider again.
     */
    private final Provider<StockManager> stockOrderModelProvider;
    private final Provider<CorporationManager> corporationModelProvider;
    private final Provider<ModuleChecker> permissionHelperProvider;

    public StockOrderListPresenterMembersInjector(Provider<StockManager> stockOrderModelProvider,
            Provider<CorporationManager> corporationModelProvider, Provider<ModuleChecker> permissionHelperProvider) {
        this.stockOrderModelProvider = stockOrderModelProvider;
        this.corporationModelProvider = corporationModelProvider;
        this.permissionHelperProvider = permissionHelperProvider;
    }

    /**
     * These fields must be set before the presenter is used, because loadOrders, buildStatusTabs
     * and the request methods dereference stockOrderModel and permissionHelper without null
     * checks.
     */
    @Override
    public void injectMembers(StockOrderListPresenter instance) {
        injectStockOrderModel(instance, stockOrderModelProvider.get());
        injectCorporationModel(instance, corporationModelProvider.get());
        injectPermissionHelper(instance, permissionHelperProvider.get());
    }

    public static void injectCorporationModel(StockOrderListPresenter instance, CorporationManager
            corporationModel) {
        instance.corporationModel = corporationModel;
    }

    public static void injectPermissionHelper(StockOrderListPresenter instance, ModuleChecker permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

    public static void injectStockOrderModel(StockOrderListPresenter instance, StockManager stockOrderModel) {
        instance.stockOrderModel = stockOrderModel;
    }
}
