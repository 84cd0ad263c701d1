/*
 * Fills a StockShoppingCartFragment's injected fields from three providers: injectMembers calls
 * get() on each provider once per injection, in the order data manager, presenter, module checker,
 * and hands each value to a static setter. The static setters can also be called on their own to
 * set one field. The module checker is stored in the fragment's permissionManager field.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StockShoppingCartFragmentInjector implements MembersInjector<StockShoppingCartFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<StockShoppingCartPresenter> stockShoppingCartPresenterProvider;

  private final Provider<ModuleChecker> moduleCheckerProvider;

  /**
   * Keeps the providers rather than their values, so each injectMembers call fetches fresh
   * instances or shared ones, depending on how each provider is scoped.
   */
  public StockShoppingCartFragmentInjector(Provider<DataManager> dataManagerProvider,
      Provider<StockShoppingCartPresenter> stockShoppingCartPresenterProvider,
      Provider<ModuleChecker> moduleCheckerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.stockShoppingCartPresenterProvider = stockShoppingCartPresenterProvider;
    this.moduleCheckerProvider = moduleCheckerProvider;
  }

  @Override
  public void injectMembers(StockShoppingCartFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectStockShoppingCartPresenter(instance, stockShoppingCartPresenterProvider.get());
    injectPermissionManager(instance, moduleCheckerProvider.get());
  }

  public static void injectStockShoppingCartPresenter(StockShoppingCartFragment instance,
      StockShoppingCartPresenter stockShoppingCartPresenter) {
    instance.stockShoppingCartPresenter = stockShoppingCartPresenter;
  }

  public static void injectDataManager(StockShoppingCartFragment instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  /**
   * Stores the ModuleChecker into the fragment field named permissionManager; the field name and
   * the type differ, so look for permissionManager when tracing where the checker is used.
   */
  public static void injectPermissionManager(StockShoppingCartFragment instance,
      ModuleChecker moduleChecker) {
    instance.permissionManager = moduleChecker;
  }
}
