/*
 * Writes the CorporationManager into FastOrderProductSpecAdapter's orderRepository field.
 * injectMembers is empty, so this static setter does all the injection work.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

public final class FastOrderProductSpecAdapter_MembersInjector implements MembersInjector<FastOrderProductSpecAdapter> {
  public static void injectOrderRepository(FastOrderProductSpecAdapter instance,
      CorporationManager orderRepository) {
    instance.orderRepository = orderRepository;
  }

  @Override
  public void injectMembers(FastOrderProductSpecAdapter instance) {
    // Members are injected through the static methods above.
  }
}
