package com.cytatix.operator.biz.print.label.cloud.detail;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter, corporation manager and template provider on the detail screen. The template
 * arrives as a Provider, so one is obtained only when get() is called.
 */
public final class CloudLabelTemplateDetailActivity_MembersInjector implements MembersInjector<CloudLabelTemplateDetailActivity> {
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
