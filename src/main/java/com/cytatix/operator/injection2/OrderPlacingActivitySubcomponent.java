/*
 * Injector subcomponent for OrderPlacingActivity; its Factory binds the given activity and returns
 * an injector that fills the activity's @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OrderPlacingActivitySubcomponent extends AndroidInjector<OrderPlacingActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderPlacingActivity> {
        @Override
        AndroidInjector<OrderPlacingActivity> create(@BindsInstance OrderPlacingActivity instance);
    }
}
