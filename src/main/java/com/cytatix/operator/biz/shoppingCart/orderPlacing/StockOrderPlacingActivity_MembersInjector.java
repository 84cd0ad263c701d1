package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Writes the activity's injected fields directly, so they must stay non-private. The dispatching
 * injector is typed for Object, which lets it serve injection requests for any class that asks
 * this activity.
 */
public final class StockOrderPlacingActivity_MembersInjector implements MembersInjector<StockOrderPlacingActivity> {
    public static void injectDispatchingInjector(StockOrderPlacingActivity instance,
                                                 DispatchingAndroidInjector<Object> dispatchingInjector) {
        instance.dispatchingInjector = dispatchingInjector;
    }

    public static void injectPresenter(StockOrderPlacingActivity instance,
                                       StockOrderPlacingPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectShopInfoManager(StockOrderPlacingActivity instance,
                                             CorporationManager shopInfoManager) {
        instance.shopInfoManager = shopInfoManager;
    }

    public static void injectConfigHelper(StockOrderPlacingActivity instance,
                                          ModuleChecker configHelper) {
        instance.configHelper = configHelper;
    }
}
