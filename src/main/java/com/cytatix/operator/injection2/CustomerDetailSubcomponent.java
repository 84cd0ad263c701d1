/*
 * Dagger Android subcomponent for member injection into CustomerDetailActivity, relying on
 * bindings inherited from its parent component.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CustomerDetailSubcomponent extends AndroidInjector<CustomerDetailActivity> {

    /**
     * Package-private factory that Dagger implements; create binds the activity and returns its
     * injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomerDetailActivity> {
        @Override
        AndroidInjector<CustomerDetailActivity> create(@BindsInstance CustomerDetailActivity instance);
    }
}
