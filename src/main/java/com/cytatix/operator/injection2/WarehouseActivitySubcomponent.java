/*
 * Dagger subcomponent that injects a WarehouseActivity, adding bindings from
 * SecondaryBindingsModule that the parent graph cannot see.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.WarehouseActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SecondaryBindingsModule.class})
public interface WarehouseActivitySubcomponent
    extends AndroidInjector<WarehouseActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<WarehouseActivity> {
    @Override
    AndroidInjector<WarehouseActivity> create(@BindsInstance WarehouseActivity instance);
  }
}
