/*
 * Subcomponent injecting StockOrderPlacingFragment; its Factory binds the given fragment as an
 * instance and returns the AndroidInjector that fills the fragment's @Inject members from parent
 * bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockOrderPlacingSubcomponent2 extends AndroidInjector<StockOrderPlacingFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StockOrderPlacingFragment> {
        @Override
        AndroidInjector<StockOrderPlacingFragment> create(@BindsInstance StockOrderPlacingFragment instance);
    }
}
