package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

/**
 * Sets the activity's injected fields. They must stay package-visible for these assignments to
 * compile.
 */
public final class OfflineOrderDetailActivityInjector implements MembersInjector<OfflineOrderDetailActivity> {
  public static void injectPresenter(OfflineOrderDetailActivity instance,
      OfflineOrderDetailPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectOrderManager(OfflineOrderDetailActivity instance,
      OfflineOrderManager orderManager) {
    instance.orderManager = orderManager;
  }
}
