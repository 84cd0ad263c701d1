package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

public final class StockDetailActivityMembersInjector implements MembersInjector<StockDetailActivity> {
    /**
     * createPresenter returns stockPresenter, so this must run before the activity asks for its
     * presenter.
     */
    public static void injectPresenter(StockDetailActivity instance, ProductBatchStockPresenter presenter) {
        instance.stockPresenter = presenter;
    }

    /**
     * Sets the ModuleChecker that initViews reads.
     */
    public static void injectPermissionHelper(StockDetailActivity instance, ModuleChecker p) {
        instance.permissionHelper = p;
    }
}
