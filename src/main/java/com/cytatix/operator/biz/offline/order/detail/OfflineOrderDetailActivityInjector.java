/*
 * Dagger members injector that fills the offline order detail activity's presenter and order
 * manager fields. injectMembers draws one value from each provider per call and stores it through
 * the static helpers, which can also be called directly to set a single field. The activity's
 * fields stay unset until one of these paths runs, and whether instances are shared depends only
 * on how the providers were built.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineOrderDetailActivityInjector implements MembersInjector<OfflineOrderDetailActivity> {
  private final Provider<OfflineOrderDetailPresenterImpl> presenterProvider;

  private final Provider<OfflineOrderManager> orderManagerProvider;

  public OfflineOrderDetailActivityInjector(Provider<OfflineOrderDetailPresenterImpl> presenterProvider, Provider<OfflineOrderManager> orderManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public void injectMembers(OfflineOrderDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
  }

  public static void injectPresenter(OfflineOrderDetailActivity instance,
      OfflineOrderDetailPresenterImpl presenter) {
    instance.offlineOrderDetailPresenter = presenter;
  }

  public static void injectOrderManager(OfflineOrderDetailActivity instance,
      OfflineOrderManager orderManager) {
    instance.orderManager = orderManager;
  }
}
