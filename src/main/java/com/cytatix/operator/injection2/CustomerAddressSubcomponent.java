/*
 * Dagger Android subcomponent that provides member injection for CustomerAddressActivity, with no
 * modules declared on it.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CustomerAddressSubcomponent extends AndroidInjector<CustomerAddressActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CustomerAddressActivity> {
        /**
         * The activity instance is bound so bindings inside this subcomponent may depend on it.
         */
        @Override
        AndroidInjector<CustomerAddressActivity> create(@BindsInstance CustomerAddressActivity instance);
    }
}
