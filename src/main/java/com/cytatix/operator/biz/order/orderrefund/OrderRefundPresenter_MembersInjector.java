/*
 * Wraps each of the four providers in DoubleCheck.lazy and stores the Lazy in the matching
 * presenter field, so injection itself builds no manager. A manager is built on the first get() of
 * its Lazy, and later calls to get() return that same instance.
 */
package com.cytatix.operator.biz.order.orderrefund;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Each manager is handed over as a Lazy, so only the managers of the mode in use are created.
 */
public final class OrderRefundPresenter_MembersInjector implements MembersInjector<OrderRefundPresenter> {
  /**
   * Plain providers are kept here; new Lazy wrappers are made on each injectMembers call, so each
   * presenter caches its own results.
   */
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<OfflineCorpManager> offlineCorpManagerProvider;
  private final Provider<OrderManager> orderManagerProvider;
  private final Provider<OfflineOrderManager> offlineOrderManagerProvider;

  public OrderRefundPresenter_MembersInjector(Provider<CorporationManager> corporationManagerProvider,
      Provider<OfflineCorpManager> offlineCorpManagerProvider, Provider<OrderManager> orderManagerProvider,
      Provider<OfflineOrderManager> offlineOrderManagerProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.offlineCorpManagerProvider = offlineCorpManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.offlineOrderManagerProvider = offlineOrderManagerProvider;
  }

  @Override
  public void injectMembers(OrderRefundPresenter instance) {
    // No provider's get() runs here. It runs the first time the presenter calls get() on the Lazy;
    // for example, offlineCorpManager is built only once a call finds AppConfig.isDebug() true.
    injectCorporationManager(instance, DoubleCheck.lazy(corporationManagerProvider));
    injectOfflineCorpManager(instance, DoubleCheck.lazy(offlineCorpManagerProvider));
    injectOrderManager(instance, DoubleCheck.lazy(orderManagerProvider));
    injectOfflineOrderManager(instance, DoubleCheck.lazy(offlineOrderManagerProvider));
  }

  /**
   * Static and taking a ready Lazy, so a caller can inject one without going through the
   * providers; the field must stay non-private and in this package.
   */
  public static void injectCorporationManager(OrderRefundPresenter instance,
      Lazy<CorporationManager> corporationManager) {
    instance.corporationManager = corporationManager;
  }

  public static void injectOfflineCorpManager(OrderRefundPresenter instance,
      Lazy<OfflineCorpManager> offlineCorpManager) {
    instance.offlineCorpManager = offlineCorpManager;
  }

  public static void injectOrderManager(OrderRefundPresenter instance, Lazy<OrderManager> orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectOfflineOrderManager(OrderRefundPresenter instance,
      Lazy<OfflineOrderManager> offlineOrderManager) {
    instance.offlineOrderManager = offlineOrderManager;
  }
}
