/*
 * Writes FastOrderDetailPresenter's two repository fields: the CorporationManager into
 * orderRepository and the StockManager into fastOrderRepository. injectMembers does nothing
 * itself, so these setters must run after construction and before any presenter method that uses
 * the repositories.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.StockManager;

import dagger.MembersInjector;

public final class FastOrderDetailPresenter_MembersInjector implements MembersInjector<FastOrderDetailPresenter> {
  public static void injectOrderRepository(FastOrderDetailPresenter instance,
      CorporationManager orderRepository) {
    instance.orderRepository = orderRepository;
  }

  public static void injectFastOrderRepository(FastOrderDetailPresenter instance,
      StockManager fastOrderRepository) {
    instance.fastOrderRepository = fastOrderRepository;
  }

  @Override
  public void injectMembers(FastOrderDetailPresenter instance) {
    // Members are injected through the static methods above.
  }
}
