/*
 * Dagger members injector for the presenter. injectMembers draws one corp manager and one order
 * manager from the providers and writes them into the presenter's package-visible fields, and the
 * static helpers each set one field. This must run before any presenter method, since the
 * constructor leaves both fields null.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineOrderDetailPresenterInjector implements MembersInjector<OfflineOrderDetailPresenterImpl> {
  private final Provider<OfflineCorpManager> customerManagerProvider;

  private final Provider<OfflineOrderManager> orderManagerProvider;

  public OfflineOrderDetailPresenterInjector(Provider<OfflineCorpManager> customerManagerProvider, Provider<OfflineOrderManager> orderManagerProvider) {
    this.customerManagerProvider = customerManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public void injectMembers(OfflineOrderDetailPresenterImpl instance) {
    // The order of these two writes does not matter, because neither helper reads the other field.
    injectCustomerManager(instance, customerManagerProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
  }

  public static void injectCustomerManager(OfflineOrderDetailPresenterImpl instance,
      OfflineCorpManager customerManager) {
    instance.customerManager = customerManager;
  }

  public static void injectOrderManager(OfflineOrderDetailPresenterImpl instance,
      OfflineOrderManager orderManager) {
    instance.orderManager = orderManager;
  }
}
