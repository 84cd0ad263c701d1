/*
 * Sets the three dependency fields of OrderPlacingFragment from Providers: injectMembers takes one
 * value from each and hands it to a static setter that assigns the field. The field names do not
 * follow the types: settingsManager holds a CorporationManager, cartManager a DataManager and
 * stockHelper a ModuleChecker.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderPlacingFragmentMembersInjector implements MembersInjector<OrderPlacingFragment> {
  private final Provider<CorporationManager> settingsManagerProvider;
  private final Provider<DataManager> cartManagerProvider;
  private final Provider<ModuleChecker> stockHelperProvider;

  public OrderPlacingFragmentMembersInjector(Provider<CorporationManager> settingsManagerProvider, Provider<DataManager> cartManagerProvider, Provider<ModuleChecker> stockHelperProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.stockHelperProvider = stockHelperProvider;
  }

  @Override
  public void injectMembers(OrderPlacingFragment instance) {
    // The three assignments do not read each other, so their order has no effect within this
    // method.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectStockHelper(instance, stockHelperProvider.get());
  }

  public static void injectSettingsManager(OrderPlacingFragment instance,
      CorporationManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectCartManager(OrderPlacingFragment instance,
      DataManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectStockHelper(OrderPlacingFragment instance,
      ModuleChecker stockHelper) {
    instance.stockHelper = stockHelper;
  }
}
