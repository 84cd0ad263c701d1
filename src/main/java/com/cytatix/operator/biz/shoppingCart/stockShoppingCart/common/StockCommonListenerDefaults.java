/*
 * Fallback bodies for the fragment's Listener callbacks: hasConflict returns false and the other
 * methods do nothing. Each takes the listener as its first argument and ignores it, so an
 * implementation can delegate to these for callbacks it does not need.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.view.View;

import com.cytatix.operator.pojo.ProductExtend;

public final class StockCommonListenerDefaults {
  public static boolean defaultHasConflict(StockCommonFragment.Listener listener) {
    return false;
  }

  public static void defaultOnSpecChanged(StockCommonFragment.Listener listener, int position,
      ProductExtend product, boolean shouldRefresh, boolean shouldSync) {
  }

  public static void defaultOnItemClick(StockCommonFragment.Listener listener, View v,
      int position, ProductExtend product) {
  }

  public static void defaultOnConflictClick(StockCommonFragment.Listener listener, View v,
      int position, ProductExtend product) {
  }

  public static void defaultOnRefresh(StockCommonFragment.Listener listener) {
  }
}
