/*
 * Fills the settings activity's three injected fields from the app component. It sets a new
 * LabelPrintPresenter built from the corporation manager and the print manager, then sets those
 * two managers themselves.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

public final class LabelTemplateSettingActivity_MembersInjector
    implements MembersInjector<LabelTemplateSettingActivity> {
  @Override
  public void injectMembers(LabelTemplateSettingActivity instance) {
    // A new presenter is built on each injection, so every activity instance gets its own. It must
    // be set before createPresenter reads the field.
    injectLabelTemplatePresenter(instance, new LabelPrintPresenter(
        KpApp.getAppComponent().getCorporationManager(),
        KpApp.getAppComponent().getDataManager().getPrintManager()));
    injectCorporationManager(instance, KpApp.getAppComponent().getCorporationManager());
    injectPrintManager(instance, KpApp.getAppComponent().getDataManager().getPrintManager());
  }

  public static void injectLabelTemplatePresenter(LabelTemplateSettingActivity instance,
  LabelPrintPresenter labelTemplateSettingPresenter) {
    instance.labelTemplateSettingPresenter = labelTemplateSettingPresenter;
  }

  public static void injectCorporationManager(LabelTemplateSettingActivity instance,
  CorporationManager CorporationManager) {
    instance.corporationManager = CorporationManager;
  }

  public static void injectPrintManager(LabelTemplateSettingActivity instance,
  PrintManager PrintManager) {
    instance.printManager = PrintManager;
  }
}
