/*
 * Injector for DeliverPrintSettingActivity: the Factory wraps the given activity in a new
 * subcomponent, and its inject method resolves each @Inject member from available bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeliverPrintSettingActivitySubcomponent extends AndroidInjector<DeliverPrintSettingActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DeliverPrintSettingActivity> {
    @Override
    AndroidInjector<DeliverPrintSettingActivity> create(@BindsInstance DeliverPrintSettingActivity instance);
  }
}
