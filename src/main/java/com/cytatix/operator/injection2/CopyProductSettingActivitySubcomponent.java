/*
 * Dagger subcomponent that injects the @Inject members of a CopyProductSettingActivity; Dagger
 * generates the implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CopyProductSettingActivitySubcomponent
    extends AndroidInjector<CopyProductSettingActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CopyProductSettingActivity> {
    @Override
    AndroidInjector<CopyProductSettingActivity> create(
        @BindsInstance CopyProductSettingActivity instance);
  }
}
