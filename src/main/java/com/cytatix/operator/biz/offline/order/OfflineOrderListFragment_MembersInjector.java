/*
 * Injects the fragment's order presenter and order manager from providers held since construction.
 */
package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineOrderListFragment_MembersInjector
    implements MembersInjector<OfflineOrderListFragment> {
  @Override
  public void injectMembers(OfflineOrderListFragment instance) {
    // injectPresenter writes orderPresenter, the field createPresenter returns. Injection must
    // therefore finish before the base fragment asks for its presenter.
    injectPresenter(instance, presenter.get());
    injectOrderService(instance, orderService.get());
  }

  private Provider<OfflineOrderPresenter> presenter;

  private Provider<OfflineOrderManager> orderService;

  public OfflineOrderListFragment_MembersInjector(
      Provider<OfflineOrderPresenter> presenter,
      Provider<OfflineOrderManager> orderService) {
    this.presenter = presenter;
    this.orderService = orderService;
  }

  public static void injectPresenter(OfflineOrderListFragment instance, OfflineOrderPresenter presenter) {
    instance.orderPresenter = presenter;
  }

  /**
   * Static setters let a caller set one field without going through a provider.
   */
  public static void injectOrderService(OfflineOrderListFragment instance,
      OfflineOrderManager orderService) {
    instance.orderService = orderService;
  }
}
