/*
 * Provider whose get() builds a new DeliveryOrderDetailPresenter on every call, using the
 * no-argument constructor and injecting no fields.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import javax.inject.Provider;

public final class DeliveryOrderDetailPresenter_Factory implements Provider<DeliveryOrderDetailPresenter> {
  @Override
  public DeliveryOrderDetailPresenter get() {
    return newInstance();
  }

  public static DeliveryOrderDetailPresenter newInstance() {
    return new DeliveryOrderDetailPresenter();
  }
}
