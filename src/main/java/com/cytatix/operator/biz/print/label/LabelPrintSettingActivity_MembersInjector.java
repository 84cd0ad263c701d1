/*
 * Fills LabelPrintSettingActivity's settingManager with the print manager from the app component's
 * DataManager. injectMembers has to run before the activity uses settingManager.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

public final class LabelPrintSettingActivity_MembersInjector
    implements MembersInjector<LabelPrintSettingActivity> {
  @Override
  public void injectMembers(LabelPrintSettingActivity instance) {
    injectPrintManager(instance, KpApp.getAppComponent().getDataManager().getPrintManager());
  }

  public static void injectPrintManager(LabelPrintSettingActivity instance,
  PrintManager PrintManager) {
    instance.settingManager = PrintManager;
  }
}
