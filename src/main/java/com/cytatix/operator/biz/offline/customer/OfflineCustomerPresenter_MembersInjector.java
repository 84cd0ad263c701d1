/*
 * Fills the two injected manager fields of an OfflineCustomerPresenter from providers held since
 * construction.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineCustomerPresenter_MembersInjector
    implements MembersInjector<OfflineCustomerPresenter> {
  @Override
  public void injectMembers(OfflineCustomerPresenter instance) {
    // Each call asks the providers again, so whether presenters share managers depends on how
    // those providers are scoped.
    injectCustomerService(instance, customerService.get());
    injectOrderService(instance, orderService.get());
  }

  private Provider<OfflineCorpManager> customerService;

  private Provider<OfflineOrderManager> orderService;

  public OfflineCustomerPresenter_MembersInjector(
      Provider<OfflineCorpManager> customerService, Provider<OfflineOrderManager> orderService) {
    this.customerService = customerService;
    this.orderService = orderService;
  }

  /**
   * The static setters write the package-private fields directly, so a caller can inject a single
   * field without a provider.
   */
  public static void injectCustomerService(OfflineCustomerPresenter instance,
      OfflineCorpManager customerService) {
    instance.customerService = customerService;
  }

  public static void injectOrderService(OfflineCustomerPresenter instance,
      OfflineOrderManager orderService) {
    instance.orderService = orderService;
  }
}
