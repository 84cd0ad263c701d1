/*
 * Assigns the presenter and print manager fields of BindCloudPrinterActivity from their providers.
 * injectMembers takes one instance from each provider per call, and the static helpers each set a
 * single field. Both fields must be set before the activity uses them: createPresenter returns the
 * presenter field, and onBindSuccess reads and writes default printers through the print manager.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCloudPrinterActivityMembersInjector implements MembersInjector<BindCloudPrinterActivity> {
  private final Provider<BindPresenterImpl> presenterProvider;

  private final Provider<PrintManager> printerRepositoryProvider;

  public BindCloudPrinterActivityMembersInjector(
      Provider<BindPresenterImpl> presenterProvider,
      Provider<PrintManager> printerRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.printerRepositoryProvider = printerRepositoryProvider;
  }

  @Override
  public void injectMembers(BindCloudPrinterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPrinterRepository(instance, printerRepositoryProvider.get());
  }

  public static void injectPresenter(
      BindCloudPrinterActivity instance, BindPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectPrinterRepository(
      BindCloudPrinterActivity instance, PrintManager printerRepository) {
    instance.printerRepository = printerRepository;
  }
}
