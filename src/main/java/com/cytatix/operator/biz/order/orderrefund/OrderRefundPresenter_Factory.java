package com.cytatix.operator.biz.order.orderrefund;

import javax.inject.Provider;

public final class OrderRefundPresenter_Factory implements Provider<OrderRefundPresenter> {
  @Override
  public OrderRefundPresenter get() {
    return newInstance();
  }

  /**
   * The manager fields stay null until members injection fills them.
   */
  public static OrderRefundPresenter newInstance() {
    return new OrderRefundPresenter();
  }
}
