/*
 * Builds the injector for PreviewTemplateNewActivity; the activity passed to create becomes a
 * binding, and a later inject call populates its @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PreviewTemplateNewActivitySubcomponent extends AndroidInjector<PreviewTemplateNewActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PreviewTemplateNewActivity> {
    @Override
    AndroidInjector<PreviewTemplateNewActivity> create(@BindsInstance PreviewTemplateNewActivity instance);
  }
}
