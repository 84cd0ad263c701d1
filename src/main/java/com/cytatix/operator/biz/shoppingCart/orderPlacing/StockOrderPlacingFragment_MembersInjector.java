package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

/**
 * Sets the fragment's two non-private fields directly. They stay null until injection runs, so
 * read them only after it.
 */
public final class StockOrderPlacingFragment_MembersInjector implements MembersInjector<StockOrderPlacingFragment> {
    public static void injectSettingManager(StockOrderPlacingFragment instance,
                                            CorporationManager settingManager) {
        instance.settingManager = settingManager;
    }

    public static void injectPermissionHelper(StockOrderPlacingFragment instance,
                                              ModuleChecker permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }
}
