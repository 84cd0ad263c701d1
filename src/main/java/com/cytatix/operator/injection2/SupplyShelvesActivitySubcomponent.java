/*
 * Provides field injection for SupplyShelvesActivity; the Factory binds the activity, and inject
 * resolves each @Inject member from inherited bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.supply.SupplyShelvesActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SupplyShelvesActivitySubcomponent extends AndroidInjector<SupplyShelvesActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SupplyShelvesActivity> {
    @Override
    AndroidInjector<SupplyShelvesActivity> create(@BindsInstance SupplyShelvesActivity instance);
  }
}
