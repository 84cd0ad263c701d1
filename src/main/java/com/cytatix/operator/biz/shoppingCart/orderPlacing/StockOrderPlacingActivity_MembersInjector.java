/*
 * Injects StockOrderPlacingActivity with four values: a DispatchingAndroidInjector, its
 * StockOrderPlacingPresenter, a CorporationManager stored as shopInfoManager and a ModuleChecker
 * stored as configHelper. injectMembers draws one value from each Provider in that order and
 * assigns it through the matching static setter. The setters write the activity's fields directly,
 * so those fields must be visible within this package.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;

public final class StockOrderPlacingActivity_MembersInjector implements MembersInjector<StockOrderPlacingActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;
    private final Provider<StockOrderPlacingPresenter> presenterProvider;
    private final Provider<CorporationManager> shopInfoManagerProvider;
    private final Provider<ModuleChecker> configHelperProvider;

    public StockOrderPlacingActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<StockOrderPlacingPresenter> presenterProvider, Provider<CorporationManager> shopInfoManagerProvider, Provider<ModuleChecker> configHelperProvider) {
        this.dispatchingInjectorProvider = dispatchingInjectorProvider;
        this.presenterProvider = presenterProvider;
        this.shopInfoManagerProvider = shopInfoManagerProvider;
        this.configHelperProvider = configHelperProvider;
    }

    @Override
    public void injectMembers(StockOrderPlacingActivity instance) {
        // DispatchingAndroidInjector is the dagger.android type that routes injection requests for
        // other Android objects to their own injectors; here it is only stored on the activity.
        injectDispatchingInjector(instance, dispatchingInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectShopInfoManager(instance, shopInfoManagerProvider.get());
        injectConfigHelper(instance, configHelperProvider.get());
    }

    public static void injectDispatchingInjector(StockOrderPlacingActivity instance,
                                                 DispatchingAndroidInjector<Object> dispatchingInjector) {
        instance.dispatchingInjector = dispatchingInjector;
    }

    public static void injectPresenter(StockOrderPlacingActivity instance,
                                       StockOrderPlacingPresenter presenter) {
        // Stores whatever presenter the Provider returned; if the Provider is unscoped, each
        // injection gives the activity a fresh StockOrderPlacingPresenter.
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
