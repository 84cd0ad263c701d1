/*
 * Fills CloudPrinterActivity's three injected fields. The object keeps one provider per field, and
 * injectMembers pulls a value from each provider and assigns it straight to the activity's
 * package-visible field. The static inject methods do the same assignment one field at a time.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudPrinterActivityMembersInjector
    implements MembersInjector<CloudPrinterActivity> {
  private final Provider<CloudPrinterPresenter> presenterProvider;
  private final Provider<PrintManager> cloudPrinterSelectorProvider;
  private final Provider<SessionManager> userRoleProviderProvider;

  public CloudPrinterActivityMembersInjector(Provider<CloudPrinterPresenter> presenterProvider, Provider<PrintManager> cloudPrinterSelectorProvider, Provider<SessionManager> userRoleProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.cloudPrinterSelectorProvider = cloudPrinterSelectorProvider;
    this.userRoleProviderProvider = userRoleProviderProvider;
  }

  @Override
  public void injectMembers(CloudPrinterActivity instance) {
    // Each call asks the providers again; whether that yields a fresh or a shared instance depends
    // on how they are bound.
    injectPresenter(instance, presenterProvider.get());
    injectCloudPrinterSelector(instance, cloudPrinterSelectorProvider.get());
    injectUserRoleProvider(instance, userRoleProviderProvider.get());
  }

  public static void injectPresenter(CloudPrinterActivity instance, CloudPrinterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCloudPrinterSelector(CloudPrinterActivity instance,
      PrintManager cloudPrinterSelector) {
    instance.cloudPrinterSelector = cloudPrinterSelector;
  }

  public static void injectUserRoleProvider(CloudPrinterActivity instance,
      SessionManager userRoleProvider) {
    instance.userRoleProvider = userRoleProvider;
  }
}
