/*
 * Dagger subcomponent that injects a ReplenishmentActivity; create binds the activity instance so
 * that bindings inside the subgraph can depend on it.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ReplenishmentActivitySubcomponent extends AndroidInjector<ReplenishmentActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ReplenishmentActivity> {
        @Override
        AndroidInjector<ReplenishmentActivity> create(@BindsInstance ReplenishmentActivity instance);
    }

}
