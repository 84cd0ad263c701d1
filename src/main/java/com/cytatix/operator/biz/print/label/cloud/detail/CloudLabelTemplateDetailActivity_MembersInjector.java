/*
 * Fills the injected fields of CloudLabelTemplateDetailActivity. injectMembers resolves the
 * presenter and the corporation manager once through their providers, but stores the
 * LabelPrintTemplate provider itself. The activity therefore obtains a template later by calling
 * get() on it, rather than receiving one value at injection time. Each static helper writes one
 * public field and can also be called directly.
 */
package com.cytatix.operator.biz.print.label.cloud.detail;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudLabelTemplateDetailActivity_MembersInjector implements MembersInjector<CloudLabelTemplateDetailActivity> {
  private final Provider<CloudLabelTemplateDetailPresenter> presenterProvider;
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<LabelPrintTemplate> labelPrintTemplateProvider;

  public CloudLabelTemplateDetailActivity_MembersInjector(Provider<CloudLabelTemplateDetailPresenter> presenterProvider, Provider<CorporationManager> corporationManagerProvider, Provider<LabelPrintTemplate> labelPrintTemplateProvider) {
    this.presenterProvider = presenterProvider;
    this.corporationManagerProvider = corporationManagerProvider;
    this.labelPrintTemplateProvider = labelPrintTemplateProvider;
  }

  @Override
  public void injectMembers(CloudLabelTemplateDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCorporationManager(instance, corporationManagerProvider.get());
    // No get() here: the provider object is handed over unchanged, so a template is produced only
    // when the activity asks for it.
    injectTemplateProvider(instance, labelPrintTemplateProvider);
  }

  public static void injectPresenter(CloudLabelTemplateDetailActivity instance,
                                     CloudLabelTemplateDetailPresenter presenter) {
    instance.cloudLabelTemplateDetailPresenter = presenter;
  }

  public static void injectCorporationManager(CloudLabelTemplateDetailActivity instance,
                                              CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }

  public static void injectTemplateProvider(CloudLabelTemplateDetailActivity instance,
                                            Provider<LabelPrintTemplate> labelPrintTemplateProvider) {
    instance.labelPrintTemplateProvider = labelPrintTemplateProvider;
  }
}
