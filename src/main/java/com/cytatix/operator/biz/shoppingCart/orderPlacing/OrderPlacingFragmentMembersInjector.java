package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

/**
 * Each setter writes one non-private fragment field directly. The field names, such as cartManager
 * for a DataManager, must stay as the fragment declares them.
 */
public final class OrderPlacingFragmentMembersInjector implements MembersInjector<OrderPlacingFragment> {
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
