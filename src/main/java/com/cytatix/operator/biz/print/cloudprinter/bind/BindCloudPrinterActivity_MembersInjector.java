package com.cytatix.operator.biz.print.cloudprinter.bind;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of BindCloudPrinterActivity. The static methods can also be called directly.
 */
public final class BindCloudPrinterActivity_MembersInjector implements MembersInjector<BindCloudPrinterActivity> {
  private final Provider<BindPresenterImpl> presenterProvider;

  public BindCloudPrinterActivity_MembersInjector(Provider<BindPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BindCloudPrinterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BindCloudPrinterActivity instance, BindPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
