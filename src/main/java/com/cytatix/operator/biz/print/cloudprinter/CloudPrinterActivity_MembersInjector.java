package com.cytatix.operator.biz.print.cloudprinter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of CloudPrinterActivity. The static methods can also be called directly.
 */
public final class CloudPrinterActivity_MembersInjector implements MembersInjector<CloudPrinterActivity> {
  private final Provider<CloudPrinterPresenter> presenterProvider;

  public CloudPrinterActivity_MembersInjector(Provider<CloudPrinterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CloudPrinterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CloudPrinterActivity instance, CloudPrinterPresenter presenter) {
    instance.presenter = presenter;
  }
}
