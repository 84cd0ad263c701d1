/*
 * Dagger subcomponent that injects an OrderLogActivity; create binds the activity instance so
 * bindings in the subgraph can depend on it.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.order.log.OrderLogActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OrderLogActivitySubcomponent extends AndroidInjector<OrderLogActivity>{
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderLogActivity> {
        @Override
        AndroidInjector<OrderLogActivity> create(@BindsInstance OrderLogActivity instance);
    }
}
