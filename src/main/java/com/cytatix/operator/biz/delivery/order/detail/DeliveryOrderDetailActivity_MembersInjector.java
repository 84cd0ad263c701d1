/*
 * Static setters that copy dependencies onto a DeliveryOrderDetailActivity's package-visible
 * fields. They must run before the activity reads those fields. Each one assigns its argument
 * directly, with no null check.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

public final class DeliveryOrderDetailActivity_MembersInjector
    implements MembersInjector<DeliveryOrderDetailActivity> {
  public static void injectDataManager(DeliveryOrderDetailActivity instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(DeliveryOrderDetailActivity instance,
      DeliveryOrderDetailPresenter presenter) {
    instance.deliveryOrderDetailPresenter = presenter;
  }

  /**
   * The SessionManager is stored in the activity's userManager field, not in a field named after
   * the parameter.
   */
  public static void injectAccountManager(DeliveryOrderDetailActivity instance,
      SessionManager accountManager) {
    instance.userManager = accountManager;
  }

  /**
   * The ModuleChecker is stored in the field shopHelper.
   */
  public static void injectAppHelper(DeliveryOrderDetailActivity instance,
      ModuleChecker appHelper) {
    instance.shopHelper = appHelper;
  }

  @Override
  public void injectMembers(DeliveryOrderDetailActivity instance) {
    // Members are injected through the static methods above.
  }
}
