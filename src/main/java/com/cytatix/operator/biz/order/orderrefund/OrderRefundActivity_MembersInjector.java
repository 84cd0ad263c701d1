/*
 * Dagger members injector that resolves an OrderRefundPresenter from its provider and stores it in
 * the activity's orderRefundPresenter field, which the activity's createPresenter returns.
 */
package com.cytatix.operator.biz.order.orderrefund;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderRefundActivity_MembersInjector implements MembersInjector<OrderRefundActivity> {
  private final Provider<OrderRefundPresenter> presenterProvider;

  public OrderRefundActivity_MembersInjector(Provider<OrderRefundPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderRefundActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderRefundActivity instance, OrderRefundPresenter presenter) {
    instance.orderRefundPresenter = presenter;
  }
}
