/*
 * Dagger subcomponent that performs member injection into a LanguageSettingActivity; Dagger
 * generates the implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LanguageSettingActivitySubcomponent
    extends AndroidInjector<LanguageSettingActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LanguageSettingActivity> {
    @Override
    AndroidInjector<LanguageSettingActivity> create(@BindsInstance LanguageSettingActivity instance);
  }
}
