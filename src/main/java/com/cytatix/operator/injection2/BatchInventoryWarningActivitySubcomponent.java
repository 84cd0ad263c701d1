/*
 * Gives BatchInventoryWarningActivity its own injector: create binds the activity instance into a
 * new subcomponent, whose bindings also include the parent graph, and inject then populates its
 * fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BatchInventoryWarningActivitySubcomponent extends AndroidInjector<BatchInventoryWarningActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BatchInventoryWarningActivity> {
    @Override
    AndroidInjector<BatchInventoryWarningActivity> create(@BindsInstance BatchInventoryWarningActivity instance);
  }
}
