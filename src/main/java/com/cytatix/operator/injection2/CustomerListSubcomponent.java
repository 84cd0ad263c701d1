/*
 * Dagger Android subcomponent that injects a CustomerListFragment through an injector built by its
 * nested factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.CustomerListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CustomerListSubcomponent extends AndroidInjector<CustomerListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomerListFragment> {
        /**
         * The fragment is bound into the graph for dependencies that need it.
         */
        @Override
        AndroidInjector<CustomerListFragment> create(@BindsInstance CustomerListFragment instance);
    }
}
