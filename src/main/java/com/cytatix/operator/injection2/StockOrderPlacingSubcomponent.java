/*
 * Dagger Android subcomponent for StockOrderPlacingActivity that installs ExtraBindingsModule, so
 * that module's bindings are visible only inside this injector's graph.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ExtraBindingsModule.class})
public interface StockOrderPlacingSubcomponent extends AndroidInjector<StockOrderPlacingActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StockOrderPlacingActivity> {
        /**
         * Binds the activity alongside those module bindings.
         */
        @Override
        AndroidInjector<StockOrderPlacingActivity> create(@BindsInstance StockOrderPlacingActivity instance);
    }
}
