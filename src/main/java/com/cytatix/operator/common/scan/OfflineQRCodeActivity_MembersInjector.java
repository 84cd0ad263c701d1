package com.cytatix.operator.common.scan;

import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;

import dagger.MembersInjector;

/**
 * Field setters for OfflineQRCodeActivity. The names differ from what they set:
 * injectOfflineRepository fills offlineCartRepository, and injectSyncManager fills
 * productRepository.
 */
public final class OfflineQRCodeActivity_MembersInjector implements
    MembersInjector<OfflineQRCodeActivity> {

  public static void injectOfflineRepository(OfflineQRCodeActivity instance,
                                                      OfflineOrderManager offlineCartRepository) {
    instance.offlineCartRepository = offlineCartRepository;
  }

  public static void injectSyncManager(OfflineQRCodeActivity instance,
                                                OfflineProductManager productRepository) {
    instance.productRepository = productRepository;
  }
}
