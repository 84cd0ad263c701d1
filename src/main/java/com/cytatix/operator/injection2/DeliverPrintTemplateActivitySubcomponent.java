/*
 * Creates a member injector for DeliverPrintTemplateActivity; binding the instance through create
 * lets objects built inside this subcomponent receive that exact activity.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeliverPrintTemplateActivitySubcomponent extends AndroidInjector<DeliverPrintTemplateActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DeliverPrintTemplateActivity> {
    @Override
    AndroidInjector<DeliverPrintTemplateActivity> create(@BindsInstance DeliverPrintTemplateActivity instance);
  }
}
