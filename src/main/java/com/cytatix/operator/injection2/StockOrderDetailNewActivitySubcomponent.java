/*
 * Dagger subcomponent for StockOrderDetailNewActivity; create binds the activity instance and
 * returns the injector that fills the activity's @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockOrderDetailNewActivitySubcomponent extends AndroidInjector<StockOrderDetailNewActivity>{

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StockOrderDetailNewActivity> {
        @Override
        AndroidInjector<StockOrderDetailNewActivity> create(@BindsInstance StockOrderDetailNewActivity instance);
    }
}
