/*
 * Sets the presenter's dataManager field directly. This must happen before any presenter method
 * that calls through dataManager runs, because none of them checks it for null.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class DeliveryOrderDetailPresenter_MembersInjector implements MembersInjector<DeliveryOrderDetailPresenter> {

  public static void injectDataManager(DeliveryOrderDetailPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  @Override
  public void injectMembers(DeliveryOrderDetailPresenter instance) {
    // Members are injected through the static methods above.
  }
}
