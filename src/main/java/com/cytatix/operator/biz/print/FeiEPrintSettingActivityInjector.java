/*
 * Gives FeiEPrintSettingActivity its PrintManager: injectMembers asks the Provider for an instance
 * on every call and the static injectPrintManager writes it into the activity's printConfig field.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeiEPrintSettingActivityInjector implements
    MembersInjector<FeiEPrintSettingActivity> {
  private final Provider<PrintManager> printManagerProvider;

  public FeiEPrintSettingActivityInjector(Provider<PrintManager> printManagerProvider) {
    this.printManagerProvider = printManagerProvider;
  }

  @Override
  public void injectMembers(FeiEPrintSettingActivity instance) {
    injectPrintManager(instance, printManagerProvider.get());
  }

  /**
   * Static so a caller that already holds a PrintManager can set the field without a Provider.
   */
  public static void injectPrintManager(FeiEPrintSettingActivity instance,
      PrintManager printManager) {
    instance.printConfig = printManager;
  }
}
