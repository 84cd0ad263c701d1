package com.cytatix.operator.biz.print.label;

import dagger.MembersInjector;

public final class LabelPrintTemplateListActivity_MembersInjector
    implements MembersInjector<LabelPrintTemplateListActivity> {
  @Override
  public void injectMembers(LabelPrintTemplateListActivity instance) {
    // The presenter is created directly with new, not through its factory; its own @Inject fields
    // are then filled here by LabelPrintTemplateListPresenter_MembersInjector.
    injectPresenter(instance, new LabelPrintTemplateListPresenter());
    new LabelPrintTemplateListPresenter_MembersInjector().injectMembers(instance.presenter);
  }

  public static void injectPresenter(LabelPrintTemplateListActivity instance,
      LabelPrintTemplateListPresenter presenter) {
    instance.presenter = presenter;
  }
}
