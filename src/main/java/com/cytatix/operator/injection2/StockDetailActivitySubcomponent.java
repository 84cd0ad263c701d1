/*
 * Dagger subcomponent that performs member injection into a StockDetailActivity; Dagger generates
 * its implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.productDetail.StockDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockDetailActivitySubcomponent
    extends AndroidInjector<StockDetailActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StockDetailActivity> {
    @Override
    AndroidInjector<StockDetailActivity> create(@BindsInstance StockDetailActivity instance);
  }
}
