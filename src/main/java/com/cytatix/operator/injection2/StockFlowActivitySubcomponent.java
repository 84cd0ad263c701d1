/*
 * Dagger subcomponent that performs member injection into a StockFlowActivity; Dagger generates
 * its implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockFlowActivitySubcomponent
    extends AndroidInjector<StockFlowActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StockFlowActivity> {
    @Override
    AndroidInjector<StockFlowActivity> create(@BindsInstance StockFlowActivity instance);
  }
}
