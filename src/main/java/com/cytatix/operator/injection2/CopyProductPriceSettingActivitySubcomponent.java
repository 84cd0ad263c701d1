/*
 * Dagger subcomponent that performs member injection into a CopyProductPriceSettingActivity;
 * Dagger generates its implementation from these interfaces.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CopyProductPriceSettingActivitySubcomponent
    extends AndroidInjector<CopyProductPriceSettingActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CopyProductPriceSettingActivity> {
    @Override
    AndroidInjector<CopyProductPriceSettingActivity> create(
        @BindsInstance CopyProductPriceSettingActivity instance);
  }
}
