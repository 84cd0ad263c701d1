/*
 * Supplies presenters through Provider.get or newInstance; each call returns a new instance whose
 * @Inject fields are still unset.
 */
package com.cytatix.operator.biz.print.label;

import javax.inject.Provider;

public final class LabelPrintTemplateListPresenter_Factory
    implements Provider<LabelPrintTemplateListPresenter> {
  @Override
  public LabelPrintTemplateListPresenter get() {
    return new LabelPrintTemplateListPresenter();
  }

  public static LabelPrintTemplateListPresenter newInstance() {
    return new LabelPrintTemplateListPresenter();
  }
}
