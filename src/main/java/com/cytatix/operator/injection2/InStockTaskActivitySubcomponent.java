/*
 * Member injector for InStockTaskActivity; the Factory binds the activity instance, then inject
 * resolves each annotated field from the graph.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InStockTaskActivitySubcomponent extends AndroidInjector<InStockTaskActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<InStockTaskActivity> {
    @Override
    AndroidInjector<InStockTaskActivity> create(@BindsInstance InStockTaskActivity instance);
  }
}
