/*
 * Dagger subcomponent that injects a CheckOutActivity; its Factory binds the activity instance, so
 * bindings inside this subcomponent can depend on the activity.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CheckOutActivitySubcomponent extends AndroidInjector<CheckOutActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CheckOutActivity> {
        @Override
        AndroidInjector<CheckOutActivity> create(@BindsInstance CheckOutActivity instance);
    }
}
