/*
 * Dagger Android subcomponent that fills injected members of an OfflineCustomerDetailActivity,
 * relying on inherited parent bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflineCustomerDetailSubcomponent extends AndroidInjector<OfflineCustomerDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfflineCustomerDetailActivity> {
        /**
         * Builds the injector for one activity, binding that instance into the graph.
         */
        @Override
        AndroidInjector<OfflineCustomerDetailActivity> create(@BindsInstance OfflineCustomerDetailActivity instance);
    }
}
