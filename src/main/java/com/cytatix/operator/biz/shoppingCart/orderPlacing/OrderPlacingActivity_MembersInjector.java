package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of OrderPlacingActivity. The static methods can also be called directly.
 */
public final class OrderPlacingActivity_MembersInjector implements MembersInjector<OrderPlacingActivity> {
  private final Provider<OrderPlacingPresenter> orderPlacingPresenterProvider;

  public OrderPlacingActivity_MembersInjector(Provider<OrderPlacingPresenter> orderPlacingPresenterProvider) {
    this.orderPlacingPresenterProvider = orderPlacingPresenterProvider;
  }

  @Override
  public void injectMembers(OrderPlacingActivity instance) {
    injectPresenter(instance, orderPlacingPresenterProvider.get());
  }

  public static void injectPresenter(OrderPlacingActivity instance, OrderPlacingPresenter orderPlacingPresenter) {
    instance.orderPlacingPresenter = orderPlacingPresenter;
  }
}
