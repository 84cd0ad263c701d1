/*
 * Dagger subcomponent for HistoryOrderActivity: its Factory binds the activity as an instance and
 * returns an injector that sets its @Inject members from the parent's bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HistoryOrderSubcomponent extends AndroidInjector<HistoryOrderActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HistoryOrderActivity> {
        @Override
        AndroidInjector<HistoryOrderActivity> create(@BindsInstance HistoryOrderActivity instance);
    }
}
