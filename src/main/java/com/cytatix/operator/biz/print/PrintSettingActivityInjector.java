/*
 * Supplies PrintSettingActivity with four dependencies: injectMembers pulls a CorporationManager,
 * PrintManager, SessionManager and ModuleChecker from their Providers, one get() each per call,
 * and passes them to four static setters. The setters match fields by type, not by name:
 * injectPrintHelper fills settingRepository, injectPrintManager fills printRepository,
 * injectPrinterService fills sessionManager and injectMessageHelper fills permissionUtil.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintSettingActivityInjector implements MembersInjector<PrintSettingActivity> {
  private final Provider<CorporationManager> settingRepositoryProvider;

  private final Provider<PrintManager> printRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ModuleChecker> permissionUtilProvider;

  public PrintSettingActivityInjector(Provider<CorporationManager> settingRepositoryProvider,
      Provider<PrintManager> printRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ModuleChecker> permissionUtilProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.printRepositoryProvider = printRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.permissionUtilProvider = permissionUtilProvider;
  }

  @Override
  public void injectMembers(PrintSettingActivity instance) {
    // The four assignments write separate fields, so reordering them changes nothing; if a
    // Provider throws, the fields after it stay unset.
    injectPrintHelper(instance, settingRepositoryProvider.get());
    injectPrintManager(instance, printRepositoryProvider.get());
    injectPrinterService(instance, sessionManagerProvider.get());
    injectMessageHelper(instance, permissionUtilProvider.get());
  }

  /**
   * Static so a caller holding a CorporationManager can set the field without going through a
   * Provider.
   */
  public static void injectPrintHelper(PrintSettingActivity instance,
      CorporationManager settingRepository) {
    instance.settingRepository = settingRepository;
  }

  public static void injectPrintManager(PrintSettingActivity instance,
      PrintManager printRepository) {
    instance.printRepository = printRepository;
  }

  public static void injectPrinterService(PrintSettingActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectMessageHelper(PrintSettingActivity instance,
      ModuleChecker permissionUtil) {
    instance.permissionUtil = permissionUtil;
  }
}
