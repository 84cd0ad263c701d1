/*
 * Fills CloudWarehouseActivity's presenter and corporation manager from their providers.
 * injectMembers reads each provider once per call.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of CloudWarehouseActivity. The static methods can also be called
 * directly.
 */
public final class CloudWarehouseActivity_MembersInjector implements MembersInjector<CloudWarehouseActivity> {
  private final Provider<CloudWarehousePresenter> presenterProvider;

  private final Provider<CorporationManager> corporationManagerProvider;

  public CloudWarehouseActivity_MembersInjector(Provider<CloudWarehousePresenter> presenterProvider,
      Provider<CorporationManager> corporationManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.corporationManagerProvider = corporationManagerProvider;
  }

  @Override
  public void injectMembers(CloudWarehouseActivity instance) {
    // The presenter field must be set before initViews, which calls loadWarehouses on it.
    injectPresenter(instance, presenterProvider.get());
    injectCorporationManager(instance, corporationManagerProvider.get());
  }

  public static void injectPresenter(CloudWarehouseActivity instance, CloudWarehousePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * showWarehouses reads the stored ids through this field.
   */
  public static void injectCorporationManager(CloudWarehouseActivity instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
