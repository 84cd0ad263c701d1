/*
 * Provider for OrderPlacingPresenter that builds a new instance on every get() through the
 * no-argument constructor, and fills no fields itself.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import javax.inject.Provider;

public final class OrderPlacingPresenter_Factory implements Provider<OrderPlacingPresenter> {
  @Override
  public OrderPlacingPresenter get() {
    return newInstance();
  }

  public static OrderPlacingPresenter newInstance() {
    return new OrderPlacingPresenter();
  }
}
