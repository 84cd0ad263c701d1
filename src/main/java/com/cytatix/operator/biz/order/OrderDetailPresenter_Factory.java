package com.cytatix.operator.biz.order;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class OrderDetailPresenter_Factory implements Provider<OrderDetailPresenter> {
  @Override
  public OrderDetailPresenter get() {
    return newInstance();
  }

  public static OrderDetailPresenter newInstance() {
    return new OrderDetailPresenter();
  }
}
