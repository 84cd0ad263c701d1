/*
 * Fills the adapter's two injected fields. injectMembers takes one value from each provider, shop
 * settings first and permission checker second, and passes each to a static setter that writes the
 * field directly. The static setters can also be called on their own when the values are already
 * at hand.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockCommonAdapter_MembersInjector implements MembersInjector<StockCommonAdapter> {
  private final Provider<CorporationManager> shopSettingsProvider;
  private final Provider<ModuleChecker> permissionCheckerProvider;

  /**
   * The providers are only stored here. They are queried in injectMembers, once per call.
   */
  public StockCommonAdapter_MembersInjector(Provider<CorporationManager> shopSettingsProvider,
      Provider<ModuleChecker> permissionCheckerProvider) {
    this.shopSettingsProvider = shopSettingsProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public void injectMembers(StockCommonAdapter instance) {
    injectShopSettings(instance, shopSettingsProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
  }

  public static void injectShopSettings(StockCommonAdapter instance,
      CorporationManager shopSettings) {
    instance.shopSettings = shopSettings;
  }

  public static void injectPermissionChecker(StockCommonAdapter instance,
      ModuleChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
