/*
 * Assigns an `InStockTaskPresenter`'s two data-source fields through static helpers, while
 * `injectMembers` leaves the instance unchanged. Callers must invoke both static methods
 * themselves, after construction and before the presenter needs `taskRepository` or
 * `stockDataManager`.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.StockManager;

import dagger.MembersInjector;

public final class InStockMembersInjector implements MembersInjector<InStockTaskPresenter> {
  @Override
  public void injectMembers(InStockTaskPresenter instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectTaskRepository(InStockTaskPresenter instance, StockManager stockManager) {
    instance.taskRepository = stockManager;
  }

  public static void injectStockDataManager(InStockTaskPresenter instance, CorporationManager corporationManager) {
    instance.stockDataManager = corporationManager;
  }
}
