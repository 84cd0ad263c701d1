/*
 * Dagger subcomponent that injects the @Inject members of a StockFindOrderActivity; Dagger
 * generates the implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockFindOrderActivitySubcomponent
    extends AndroidInjector<StockFindOrderActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StockFindOrderActivity> {
    @Override
    AndroidInjector<StockFindOrderActivity> create(@BindsInstance StockFindOrderActivity instance);
  }
}
