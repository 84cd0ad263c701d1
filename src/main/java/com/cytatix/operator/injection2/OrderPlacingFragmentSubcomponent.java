/*
 * Dagger subcomponent for OrderPlacingFragment; create binds the fragment instance into the
 * subgraph and returns the injector that fills its @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OrderPlacingFragmentSubcomponent extends AndroidInjector<OrderPlacingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderPlacingFragment> {
        @Override
        AndroidInjector<OrderPlacingFragment> create(@BindsInstance OrderPlacingFragment instance);
    }
}
