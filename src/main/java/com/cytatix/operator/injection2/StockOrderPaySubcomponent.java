/*
 * Dagger Android subcomponent that injects StockOrderPayActivity members through an injector
 * created by its factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockOrderPaySubcomponent extends AndroidInjector<StockOrderPayActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StockOrderPayActivity> {
        /**
         * The activity passed in becomes a binding within this subcomponent's graph.
         */
        @Override
        AndroidInjector<StockOrderPayActivity> create(@BindsInstance StockOrderPayActivity instance);
    }
}
