package com.cytatix.operator.biz.print.label.cloud;

import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

/**
 * Assigns the injected members straight to the activity's fields, so those fields must stay
 * non-private.
 */
public final class CloudLabelTemplateListActivity_MembersInjector implements MembersInjector<CloudLabelTemplateListActivity> {
  public static void injectPresenter(CloudLabelTemplateListActivity instance,
                                     CloudLabelTemplateListPresenter presenter) {
    instance.cloudLabelTemplateListPresenter = presenter;
  }

  public static void injectPrintManager(CloudLabelTemplateListActivity instance,
                                        PrintManager printManager) {
    instance.printManager = printManager;
  }
}
