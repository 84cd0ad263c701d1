/*
 * Supplies a WarehouseActivity with its six injected members. The constructor stores one Provider
 * per member. injectMembers then calls get() on each Provider in turn and passes the value to a
 * matching static setter, which writes the activity's package-visible field directly. The order is
 * android injector, user, shop, transfer, shopping cart, dialog, so a failing get() leaves every
 * later field unset.
 */
package com.cytatix.operator.biz;

import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.StockManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WarehouseActivity_MembersInjector implements MembersInjector<WarehouseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<CorporationManager> userManagerProvider;
  private final Provider<DataManager> shopManagerProvider;
  private final Provider<SessionManager> transferManagerProvider;
  private final Provider<StockManager> shoppingCartManagerProvider;
  private final Provider<WarehouseDialog> warehouseDialogProvider;

  public WarehouseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<CorporationManager> userManagerProvider, Provider<DataManager> shopManagerProvider, Provider<SessionManager> transferManagerProvider, Provider<StockManager> shoppingCartManagerProvider, Provider<WarehouseDialog> warehouseDialogProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userManagerProvider = userManagerProvider;
    this.shopManagerProvider = shopManagerProvider;
    this.transferManagerProvider = transferManagerProvider;
    this.shoppingCartManagerProvider = shoppingCartManagerProvider;
    this.warehouseDialogProvider = warehouseDialogProvider;
  }

  @Override
  public void injectMembers(WarehouseActivity instance) {
    // The android injector is set first; the activity hands it out through androidInjector().
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectShopManager(instance, shopManagerProvider.get());
    injectTransferManager(instance, transferManagerProvider.get());
    // The StockManager fills shoppingCartManager, which the activity reads through copyCart to
    // update its badge.
    injectShoppingCartManager(instance, shoppingCartManagerProvider.get());
    injectWarehouseDialog(instance, warehouseDialogProvider.get());
  }

  public static void injectAndroidInjector(WarehouseActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * The CorporationManager goes into userManager, the source of the product and corporation
   * settings that initPage checks.
   */
  public static void injectUserManager(WarehouseActivity instance, CorporationManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * The DataManager goes into shopManager, through which the activity reaches the stock and
   * transfer managers.
   */
  public static void injectShopManager(WarehouseActivity instance, DataManager shopManager) {
    instance.shopManager = shopManager;
  }

  public static void injectTransferManager(WarehouseActivity instance,
      SessionManager transferManager) {
    // The SessionManager goes into the transferManager field.
    instance.transferManager = transferManager;
  }

  public static void injectShoppingCartManager(WarehouseActivity instance,
      StockManager shoppingCartManager) {
    instance.shoppingCartManager = shoppingCartManager;
  }

  public static void injectWarehouseDialog(WarehouseActivity instance,
      WarehouseDialog warehouseDialog) {
    // The activity passes itself to this WarehouseDialog through observeLifecycle in initPage.
    instance.warehouseDialog = warehouseDialog;
  }
}
