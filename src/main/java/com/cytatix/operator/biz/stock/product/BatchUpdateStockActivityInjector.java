/*
 * Assigns a corporation manager and a product manager to a BatchUpdateStockActivity's fields
 * through two static helpers, while injectMembers itself does nothing, so a caller must invoke
 * both static methods for the activity to get its managers.
 */
package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ProductManager;

import dagger.MembersInjector;

public final class BatchUpdateStockActivityInjector implements MembersInjector<BatchUpdateStockActivity> {

  public static void injectWarehouseManager(BatchUpdateStockActivity instance, CorporationManager warehouseManager) {
    instance.corporationManager = warehouseManager;
  }

  public static void injectStockRepository(BatchUpdateStockActivity instance, ProductManager stockRepository) {
    instance.productManager = stockRepository;
  }

  @Override
  public void injectMembers(BatchUpdateStockActivity instance) {
    // Members are injected through the static methods above.
  }
}
