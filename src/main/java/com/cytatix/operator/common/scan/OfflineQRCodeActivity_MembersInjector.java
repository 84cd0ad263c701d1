/*
 * Fills OfflineQRCodeActivity's two injected fields from providers. injectMembers takes one value
 * from each provider per call and hands it to a static setter. The setters write the fields
 * directly, so those fields must stay visible to this package.
 */
package com.cytatix.operator.common.scan;

import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineQRCodeActivity_MembersInjector implements
    MembersInjector<OfflineQRCodeActivity> {

  /**
   * Supplies the OfflineOrderManager that ends up in the activity's offlineCartRepository field.
   */
  private final Provider<OfflineOrderManager> offlineCartRepositoryProvider;

  private final Provider<OfflineProductManager> productRepositoryProvider;

  public OfflineQRCodeActivity_MembersInjector(Provider<OfflineOrderManager> offlineCartRepositoryProvider, Provider<OfflineProductManager> productRepositoryProvider) {
    this.offlineCartRepositoryProvider = offlineCartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public void injectMembers(OfflineQRCodeActivity instance) {
    // Each call asks the provider again, so the activity gets whatever instance the provider hands
    // out at that moment.
    injectOfflineRepository(instance, offlineCartRepositoryProvider.get());
    injectSyncManager(instance, productRepositoryProvider.get());
  }

  public static void injectOfflineRepository(OfflineQRCodeActivity instance,
                                                      OfflineOrderManager offlineCartRepository) {
    instance.offlineCartRepository = offlineCartRepository;
  }

  public static void injectSyncManager(OfflineQRCodeActivity instance,
                                                OfflineProductManager productRepository) {
    instance.productRepository = productRepository;
  }
}
