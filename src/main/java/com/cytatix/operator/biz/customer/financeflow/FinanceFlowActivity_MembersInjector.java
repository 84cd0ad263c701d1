/*
 * Fills the two injected fields of a FinanceFlowActivity. injectMembers takes one value from each
 * provider passed to the constructor and hands it to a static setter, which assigns it straight to
 * the instance's field. The setters can also be called alone with values obtained elsewhere.
 */
package com.cytatix.operator.biz.customer.financeflow;

import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FinanceFlowActivity_MembersInjector implements MembersInjector<FinanceFlowActivity> {
  private final Provider<PrintManager> printerManagerProvider;
  private final Provider<SessionManager> printHelperProvider;

  public FinanceFlowActivity_MembersInjector(Provider<PrintManager> printerManagerProvider,
      Provider<SessionManager> printHelperProvider) {
    this.printerManagerProvider = printerManagerProvider;
    this.printHelperProvider = printHelperProvider;
  }

  @Override
  public void injectMembers(FinanceFlowActivity instance) {
    injectPrinterManager(instance, printerManagerProvider.get());
    injectPrintHelper(instance, printHelperProvider.get());
  }

  public static void injectPrinterManager(FinanceFlowActivity instance, PrintManager printerManager) {
    instance.printerManager = printerManager;
  }

  /**
   * The field named printHelper receives the SessionManager.
   */
  public static void injectPrintHelper(FinanceFlowActivity instance, SessionManager printHelper) {
    instance.printHelper = printHelper;
  }
}
