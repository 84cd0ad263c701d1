/*
 * Performs field injection for ProductListFragment2. One provider is kept per dependency, and each
 * provider's get() is called once per injectMembers call. The result goes into the fragment's
 * matching field. The static inject methods can also be called on their own to set a single field.
 */
package com.cytatix.operator.biz.product.list.common;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListFragment2MembersInjector implements MembersInjector<ProductListFragment2> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ProductListPresenter> productListPresenterProvider;
    private final Provider<PrintManager> printManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<ModuleChecker> moduleCheckerProvider;

    /**
     * The providers are stored as given, and no instance is fetched until injectMembers runs.
     * Whether each call yields a new or a shared object therefore depends on the provider.
     */
    public ProductListFragment2MembersInjector(Provider<DataManager> dataManagerProvider, Provider<ProductListPresenter> productListPresenterProvider, Provider<PrintManager> printManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<ModuleChecker> moduleCheckerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.productListPresenterProvider = productListPresenterProvider;
        this.printManagerProvider = printManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.moduleCheckerProvider = moduleCheckerProvider;
    }

    @Override
    public void injectMembers(ProductListFragment2 instance) {
        // Fields are filled in this fixed order. A failing get() stops the sequence, so the fields
        // after it stay unset.
        injectUserManager(instance, dataManagerProvider.get());
        injectPresenter(instance, productListPresenterProvider.get());
        injectConfigManager(instance, printManagerProvider.get());
        injectStaffManager(instance, sessionManagerProvider.get());
        injectPermissionManager(instance, moduleCheckerProvider.get());
    }

    /**
     * The method names do not match the field names they set. For example, injectUserManager
     * writes dataManager and injectConfigManager writes configManager with a PrintManager.
     */
    public static void injectUserManager(ProductListFragment2 productListFragment2, DataManager dataManager) {
        productListFragment2.dataManager = dataManager;
    }

    public static void injectPresenter(ProductListFragment2 productListFragment2, ProductListPresenter productListPresenter) {
        productListFragment2.productListPresenter = productListPresenter;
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
