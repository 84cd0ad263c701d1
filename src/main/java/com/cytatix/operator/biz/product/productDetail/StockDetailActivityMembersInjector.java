/*
 * Dagger members injector for StockDetailActivity. Each injectMembers call takes one value from
 * each provider and writes stockPresenter, then permissionHelper. Both must be in place before
 * createPresenter and initViews run, because those read them.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockDetailActivityMembersInjector implements MembersInjector<StockDetailActivity> {
    private final Provider<ProductBatchStockPresenter> presenterProvider;
    private final Provider<ModuleChecker> pProvider;

    public StockDetailActivityMembersInjector(Provider<ProductBatchStockPresenter> presenterProvider, Provider<ModuleChecker> pProvider) {
        this.presenterProvider = presenterProvider;
        this.pProvider = pProvider;
    }

    @Override
    public void injectMembers(StockDetailActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectPermissionHelper(instance, pProvider.get());
    }

    public static void injectPresenter(StockDetailActivity instance, ProductBatchStockPresenter presenter) {
        instance.stockPresenter = presenter;
    }

    public static void injectPermissionHelper(StockDetailActivity instance, ModuleChecker p) {
        instance.permissionHelper = p;
    }
}
