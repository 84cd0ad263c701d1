/*
 * Fills the two injected fields of CloudPrinterPresenter, the corporation setting manager and the
 * print manager, after the presenter exists. injectMembers takes one instance from each provider
 * and assigns it through the static helpers. Those helpers can also be called alone to set a
 * single field. The presenter's load, save and delete methods use these fields, so they must run
 * after injection.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudPrinterPresenterMembersInjector implements MembersInjector<CloudPrinterPresenter> {
  private final Provider<CorporationManager> settingRepositoryProvider;

  private final Provider<PrintManager> printerRepositoryProvider;

  public CloudPrinterPresenterMembersInjector(
      Provider<CorporationManager> settingRepositoryProvider,
      Provider<PrintManager> printerRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.printerRepositoryProvider = printerRepositoryProvider;
  }

  @Override
  public void injectMembers(CloudPrinterPresenter instance) {
    injectSettingRepository(instance, settingRepositoryProvider.get());
    injectPrinterRepository(instance, printerRepositoryProvider.get());
  }

  public static void injectSettingRepository(
      CloudPrinterPresenter instance, CorporationManager settingRepository) {
    instance.settingRepository = settingRepository;
  }

  public static void injectPrinterRepository(
      CloudPrinterPresenter instance, PrintManager printerRepository) {
    instance.printerRepository = printerRepository;
  }
}
