/*
 * Injects AutoPrintTemplateActivity: the Factory builds a subcomponent with the activity bound as
 * an instance, and calling inject on the result fills its @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AutoPrintTemplateActivitySubcomponent extends AndroidInjector<AutoPrintTemplateActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AutoPrintTemplateActivity> {
    @Override
    AndroidInjector<AutoPrintTemplateActivity> create(@BindsInstance AutoPrintTemplateActivity instance);
  }
}
