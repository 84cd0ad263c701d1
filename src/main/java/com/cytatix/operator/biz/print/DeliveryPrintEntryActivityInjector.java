/*
 * Injects a PrintManager into DeliveryPrintEntryActivity: injectMembers takes one instance from
 * the Provider on each call and passes it to the static injectPrintManager, which assigns it to
 * the activity's printConfig field.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryPrintEntryActivityInjector implements
    MembersInjector<DeliveryPrintEntryActivity> {
  private final Provider<PrintManager> printManagerProvider;

  public DeliveryPrintEntryActivityInjector(Provider<PrintManager> printManagerProvider) {
    this.printManagerProvider = printManagerProvider;
  }

  @Override
  public void injectMembers(DeliveryPrintEntryActivity instance) {
    // get() runs once for every activity injected.
    injectPrintManager(instance, printManagerProvider.get());
  }

  public static void injectPrintManager(DeliveryPrintEntryActivity instance,
      PrintManager printManager) {
    instance.printConfig = printManager;
  }
}
