/*
 * Fills the two injected fields of CloudLabelTemplateListActivity from Dagger providers.
 * injectMembers calls get() once on each provider and writes the results into the activity's
 * public presenter and print manager fields through the static helpers. Until this runs, the
 * activity's getPresenter and createPresenter throw.
 */
package com.cytatix.operator.biz.print.label.cloud;

import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudLabelTemplateListActivity_MembersInjector implements MembersInjector<CloudLabelTemplateListActivity> {
  private final Provider<CloudLabelTemplateListPresenter> presenterProvider;
  private final Provider<PrintManager> printManagerProvider;

  public CloudLabelTemplateListActivity_MembersInjector(Provider<CloudLabelTemplateListPresenter> presenterProvider, Provider<PrintManager> printManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.printManagerProvider = printManagerProvider;
  }

  @Override
  public void injectMembers(CloudLabelTemplateListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPrintManager(instance, printManagerProvider.get());
  }

  /**
   * Each helper writes one public field and can also be called directly with a ready value.
   */
  public static void injectPresenter(CloudLabelTemplateListActivity instance,
                                     CloudLabelTemplateListPresenter presenter) {
    instance.cloudLabelTemplateListPresenter = presenter;
  }

  public static void injectPrintManager(CloudLabelTemplateListActivity instance,
                                        PrintManager printManager) {
    instance.printManager = printManager;
  }
}
