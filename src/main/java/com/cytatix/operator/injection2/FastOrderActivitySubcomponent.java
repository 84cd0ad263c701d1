/*
 * Dagger subcomponent that injects a FastOrderActivity; create binds the activity instance so
 * bindings in the subgraph can depend on it.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FastOrderActivitySubcomponent extends AndroidInjector<FastOrderActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FastOrderActivity> {
        @Override
        AndroidInjector<FastOrderActivity> create(@BindsInstance FastOrderActivity instance);
    }
}
