package com.cytatix.operator.biz.product.list.common;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

/**
 * Static setters that write each dependency straight into a fragment field, so those fields must
 * stay non-private.
 */
public final class ProductListFragment2MembersInjector implements MembersInjector<ProductListFragment2> {
    /**
     * Here and below, field names do not match the injected types. Keep both sides in step when
     * changing either.
     */
    public static void injectUserManager(ProductListFragment2 productListFragment2, DataManager dataManager) {
        productListFragment2.userManager = dataManager;
    }

    public static void injectPresenter(ProductListFragment2 productListFragment2, ProductListPresenter productListPresenter) {
        productListFragment2.presenter = productListPresenter;
    }

    public static void injectConfigManager(ProductListFragment2 productListFragment2, PrintManager printManager) {
        productListFragment2.configManager = printManager;
    }

    public static void injectStaffManager(ProductListFragment2 productListFragment2, SessionManager sessionManager) {
        productListFragment2.staffManager = sessionManager;
    }

    public static void injectPermissionManager(ProductListFragment2 productListFragment2, ModuleChecker moduleChecker) {
        productListFragment2.permissionManager = moduleChecker;
    }
}
