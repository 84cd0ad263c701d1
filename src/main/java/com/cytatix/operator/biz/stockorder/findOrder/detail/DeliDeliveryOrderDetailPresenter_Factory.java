/*
 * Builds the detail presenter with its no-argument constructor; the injector fills its fields
 * afterwards.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import javax.inject.Provider;

public final class DeliDeliveryOrderDetailPresenter_Factory implements Provider {
  @Override
  public DeliDeliveryOrderDetailPresenter get() {
    return newInstance();
  }

  public static DeliDeliveryOrderDetailPresenter newInstance() {
    return new DeliDeliveryOrderDetailPresenter();
  }
}
