/*
 * Injects PrintTemplateListActivity; each instance gets its own subcomponent from the Factory,
 * with the activity bound so dependencies can receive it.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PrintTemplateListActivitySubcomponent extends AndroidInjector<PrintTemplateListActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PrintTemplateListActivity> {
    @Override
    AndroidInjector<PrintTemplateListActivity> create(@BindsInstance PrintTemplateListActivity instance);
  }
}
