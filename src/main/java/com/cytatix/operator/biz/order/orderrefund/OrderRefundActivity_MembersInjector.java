package com.cytatix.operator.biz.order.orderrefund;

import dagger.MembersInjector;

public final class OrderRefundActivity_MembersInjector implements MembersInjector<OrderRefundActivity> {
  /**
   * Sets the field that the activity's createPresenter returns.
   */
  public static void injectPresenter(OrderRefundActivity instance, OrderRefundPresenter presenter) {
    instance.orderRefundPresenter = presenter;
  }
}
