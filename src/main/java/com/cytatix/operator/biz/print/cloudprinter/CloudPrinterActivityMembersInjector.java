package com.cytatix.operator.biz.print.cloudprinter;

import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

public final class CloudPrinterActivityMembersInjector
    implements MembersInjector<CloudPrinterActivity> {

  /**
   * createPresenter returns this field, so it must be assigned before the presenter is requested.
   */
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
