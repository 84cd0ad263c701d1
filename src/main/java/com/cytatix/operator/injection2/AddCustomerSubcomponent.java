/*
 * Dagger Android subcomponent that injects the fields of an AddCustomerActivity, one subcomponent
 * per activity instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddCustomerSubcomponent extends AndroidInjector<AddCustomerActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddCustomerActivity> {
        /**
         * The activity given here becomes a binding that other dependencies in this graph may
         * request.
         */
        @Override
        AndroidInjector<AddCustomerActivity> create(@BindsInstance AddCustomerActivity instance);
    }
}
