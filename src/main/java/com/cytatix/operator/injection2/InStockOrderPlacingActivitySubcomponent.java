/*
 * Builds the subcomponent that injects InStockOrderPlacingActivity, binding the activity via
 * @BindsInstance so that bindings inside the subcomponent can depend on it.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InStockOrderPlacingActivitySubcomponent extends AndroidInjector<InStockOrderPlacingActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<InStockOrderPlacingActivity> {
    @Override
    AndroidInjector<InStockOrderPlacingActivity> create(@BindsInstance InStockOrderPlacingActivity instance);
  }
}
