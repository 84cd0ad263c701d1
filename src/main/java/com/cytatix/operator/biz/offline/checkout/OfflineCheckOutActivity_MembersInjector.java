/*
 * Assigns dependencies straight into OfflineCheckOutActivity's fields, one field per static
 * method. The field names differ from the method names: injectDataSource fills configManager,
 * injectOrderRepository fills offlineCartManager and injectAppSettings fills permissionHelper.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

public final class OfflineCheckOutActivity_MembersInjector implements MembersInjector<OfflineCheckOutActivity> {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(OfflineCheckOutActivity instance) {
    // Calling this always fails, so a caller that holds the object only as a MembersInjector
    // cannot fill the activity.
    throw new UnsupportedOperationException();
  }

  public static void injectDataSource(OfflineCheckOutActivity instance,
      OfflineCorpManager corpManager) {
    instance.configManager = corpManager;
  }

  public static void injectPresenter(OfflineCheckOutActivity instance,
      OfflineCheckOutPresenterImpl presenter) {
    instance.offlineCheckOutPresenter = presenter;
  }

  public static void injectOrderRepository(OfflineCheckOutActivity instance,
      OfflineOrderManager orderManager) {
    instance.offlineCartManager = orderManager;
  }

  public static void injectAppSettings(OfflineCheckOutActivity instance, ModuleChecker checker) {
    instance.permissionHelper = checker;
  }
}
