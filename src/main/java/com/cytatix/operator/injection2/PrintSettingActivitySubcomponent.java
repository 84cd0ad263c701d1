/*
 * Subcomponent for PrintSettingActivity: create binds the instance, and inject fills each @Inject
 * member from bindings inherited from the parent.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.PrintSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PrintSettingActivitySubcomponent extends AndroidInjector<PrintSettingActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PrintSettingActivity> {
    @Override
    AndroidInjector<PrintSettingActivity> create(@BindsInstance PrintSettingActivity instance);
  }
}
