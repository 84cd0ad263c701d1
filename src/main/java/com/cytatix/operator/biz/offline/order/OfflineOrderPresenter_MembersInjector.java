/*
 * Fills the order manager, corporation manager and module checker fields of an
 * OfflineOrderPresenter from providers held since construction.
 */
package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineOrderPresenter_MembersInjector
    implements MembersInjector<OfflineOrderPresenter> {
  @Override
  public void injectMembers(OfflineOrderPresenter instance) {
    // Each field gets a fresh provider get. getStatusTabs needs customerService and
    // permissionChecker, and loadOrders needs orderService, so a presenter must be injected before
    // either is called.
    injectOrderService(instance, orderService.get());
    injectCustomerService(instance, customerService.get());
    injectPermissionChecker(instance, permissionChecker.get());
  }

  private Provider<OfflineOrderManager> orderService;

  private Provider<OfflineCorpManager> customerService;

  private Provider<ModuleChecker> permissionChecker;

  public OfflineOrderPresenter_MembersInjector(
      Provider<OfflineOrderManager> orderService,
      Provider<OfflineCorpManager> customerService,
      Provider<ModuleChecker> permissionChecker) {
    this.orderService = orderService;
    this.customerService = customerService;
    this.permissionChecker = permissionChecker;
  }

  /**
   * Static setters let a caller inject one field at a time without providers.
   */
  public static void injectOrderService(OfflineOrderPresenter instance, OfflineOrderManager orderService) {
    instance.orderService = orderService;
  }

  public static void injectCustomerService(OfflineOrderPresenter instance,
      OfflineCorpManager customerService) {
    instance.customerService = customerService;
  }

  public static void injectPermissionChecker(OfflineOrderPresenter instance,
      ModuleChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
