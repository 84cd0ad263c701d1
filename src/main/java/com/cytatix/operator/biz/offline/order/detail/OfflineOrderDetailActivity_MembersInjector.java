package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.k.presenter.OfflineOrderManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of OfflineOrderDetailActivity. The static methods can also be called directly.
 */
public final class OfflineOrderDetailActivity_MembersInjector implements MembersInjector<OfflineOrderDetailActivity> {
  private final Provider<OfflineOrderManager> orderManagerProvider;

  private final Provider<OfflineOrderDetailPresenterImpl> presenter53Provider;

  public OfflineOrderDetailActivity_MembersInjector(Provider<OfflineOrderManager> orderManagerProvider, Provider<OfflineOrderDetailPresenterImpl> presenter53Provider) {
    this.orderManagerProvider = orderManagerProvider;
    this.presenter53Provider = presenter53Provider;
  }

  @Override
  public void injectMembers(OfflineOrderDetailActivity instance) {
    injectOfflineOrderManager(instance, orderManagerProvider.get());
    injectPresenter(instance, presenter53Provider.get());
  }

  public static void injectOfflineOrderManager(OfflineOrderDetailActivity instance, OfflineOrderManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectPresenter(OfflineOrderDetailActivity instance, OfflineOrderDetailPresenterImpl presenter53) {
    instance.presenter53 = presenter53;
  }
}
