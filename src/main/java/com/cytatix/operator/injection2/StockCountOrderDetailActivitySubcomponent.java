/*
 * Dagger subcomponent that performs member injection into a StockCountOrderDetailActivity; Dagger
 * generates its implementation from these interfaces.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockCountOrderDetailActivitySubcomponent
    extends AndroidInjector<StockCountOrderDetailActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StockCountOrderDetailActivity> {
    @Override
    AndroidInjector<StockCountOrderDetailActivity> create(
        @BindsInstance StockCountOrderDetailActivity instance);
  }
}
