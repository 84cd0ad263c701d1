/*
 * Subcomponent that injects StockProductDetailActivity: calling its Factory's create() with the
 * activity binds that instance into the graph and yields the AndroidInjector that fills its
 * @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockProductDetailActivitySubcomponent extends AndroidInjector<StockProductDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StockProductDetailActivity> {
        @Override
        AndroidInjector<StockProductDetailActivity> create(@BindsInstance StockProductDetailActivity instance);
    }
}
