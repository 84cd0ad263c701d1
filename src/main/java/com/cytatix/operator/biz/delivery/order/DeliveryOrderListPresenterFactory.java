/*
 * Creates presenters through the no-argument constructor, so dataManager stays unset until a
 * members injector assigns it.
 */
package com.cytatix.operator.biz.delivery.order;

import javax.inject.Provider;

public final class DeliveryOrderListPresenterFactory implements Provider {
  public static DeliveryOrderListPresenter newInstance() {
    return new DeliveryOrderListPresenter();
  }

  @Override
  public DeliveryOrderListPresenter get() {
    return newInstance();
  }
}
