/*
 * Dagger subcomponent that performs member injection into a WarehouseSettingActivity; Dagger
 * generates its implementation from these interfaces.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WarehouseSettingActivitySubcomponent
    extends AndroidInjector<WarehouseSettingActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<WarehouseSettingActivity> {
    @Override
    AndroidInjector<WarehouseSettingActivity> create(
        @BindsInstance WarehouseSettingActivity instance);
  }
}
