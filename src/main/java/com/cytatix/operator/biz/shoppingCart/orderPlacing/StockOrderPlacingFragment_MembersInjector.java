package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the fragment's two non-private fields directly. They stay null until injection runs, so
 * read them only after it.
 */
public final class StockOrderPlacingFragment_MembersInjector implements MembersInjector<StockOrderPlacingFragment> {
    private final Provider<CorporationManager> settingManagerProvider;
    private final Provider<ModuleChecker> permissionHelperProvider;

    public StockOrderPlacingFragment_MembersInjector(Provider<CorporationManager> settingManagerProvider, Provider<ModuleChecker> permissionHelperProvider) {
        this.settingManagerProvider = settingManagerProvider;
        this.permissionHelperProvider = permissionHelperProvider;
    }

    @Override
    public void injectMembers(StockOrderPlacingFragment instance) {
        injectSettingManager(instance, settingManagerProvider.get());
        injectPermissionHelper(instance, permissionHelperProvider.get());
    }

    public static void injectSettingManager(StockOrderPlacingFragment instance,
                                            CorporationManager settingManager) {
        instance.settingManager = settingManager;
    }

    public static void injectPermissionHelper(StockOrderPlacingFragment instance,
                                              ModuleChecker permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }
}
