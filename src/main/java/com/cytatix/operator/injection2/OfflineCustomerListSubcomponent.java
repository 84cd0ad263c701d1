/*
 * Subcomponent that injects an OfflineCustomerListFragment; its Factory binds the passed fragment
 * with @BindsInstance and returns the injector, while every other dependency comes from the parent
 * component.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflineCustomerListSubcomponent extends AndroidInjector<OfflineCustomerListFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfflineCustomerListFragment> {
        @Override
        AndroidInjector<OfflineCustomerListFragment> create(@BindsInstance OfflineCustomerListFragment instance);
    }
}
