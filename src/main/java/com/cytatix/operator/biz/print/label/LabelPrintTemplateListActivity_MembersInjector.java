package com.cytatix.operator.biz.print.label;

import dagger.MembersInjector;

public final class LabelPrintTemplateListActivity_MembersInjector
    implements MembersInjector<LabelPrintTemplateListActivity> {
  @Override
  public void injectMembers(LabelPrintTemplateListActivity instance) {
    // The presenter is created directly with new, not through its factory; this method sets none
    // of the presenter's own @Inject fields.
    injectPresenter(instance, new LabelPrintTemplateListPresenter());
  }

  public static void injectPresenter(LabelPrintTemplateListActivity instance,
      LabelPrintTemplateListPresenter presenter) {
    instance.presenter = presenter;
  }
}
