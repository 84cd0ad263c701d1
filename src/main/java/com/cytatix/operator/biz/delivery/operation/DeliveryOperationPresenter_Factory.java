/*
 * Each call to get() or newInstance() builds a new DeliveryOperationPresenter; its injected fields
 * stay unset until the members injector runs.
 */
package com.cytatix.operator.biz.delivery.operation;

import javax.inject.Provider;

public final class DeliveryOperationPresenter_Factory implements Provider {
  @Override
  public DeliveryOperationPresenter get() {
    return newInstance();
  }

  public static DeliveryOperationPresenter newInstance() {
    return new DeliveryOperationPresenter();
  }
}
