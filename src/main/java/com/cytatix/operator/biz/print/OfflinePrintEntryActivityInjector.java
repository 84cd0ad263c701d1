/*
 * Fills two fields of OfflinePrintEntryActivity: injectMembers fetches an OfflineOrderManager and
 * a PrintManager from their Providers, once each per call, and hands them to the static setters,
 * which write offlineOrderService and printManager.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class OfflinePrintEntryActivityInjector implements
    MembersInjector<OfflinePrintEntryActivity> {
  private final Provider<OfflineOrderManager> offlineOrderManagerProvider;

  private final Provider<PrintManager> printManagerProvider;

  public OfflinePrintEntryActivityInjector(Provider<OfflineOrderManager> offlineOrderManagerProvider,
      Provider<PrintManager> printManagerProvider) {
    this.offlineOrderManagerProvider = offlineOrderManagerProvider;
    this.printManagerProvider = printManagerProvider;
  }

  @Override
  public void injectMembers(OfflinePrintEntryActivity instance) {
    // The two assignments touch separate fields, so their order does not matter; each get() is
    // made afresh for every injected activity.
    injectPrintDevice(instance, offlineOrderManagerProvider.get());
    injectOfflinePrintManager(instance, printManagerProvider.get());
  }

  public static void injectPrintDevice(OfflinePrintEntryActivity instance,
      OfflineOrderManager offlineOrderManager) {
    instance.offlineOrderService = offlineOrderManager;
  }

  /**
   * The qualifier ties this field to the PrintManager bound under the name "offline"; the method
   * itself only assigns what it receives.
   */
  @Named("offline")
  public static void injectOfflinePrintManager(OfflinePrintEntryActivity instance,
      PrintManager printManager) {
    instance.printManager = printManager;
  }
}
