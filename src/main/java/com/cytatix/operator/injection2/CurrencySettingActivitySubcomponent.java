/*
 * Dagger subcomponent that performs member injection into a CurrencySettingActivity; Dagger
 * generates its implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CurrencySettingActivitySubcomponent
    extends AndroidInjector<CurrencySettingActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CurrencySettingActivity> {
    @Override
    AndroidInjector<CurrencySettingActivity> create(@BindsInstance CurrencySettingActivity instance);
  }
}
