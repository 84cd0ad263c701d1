/*
 * Dagger Android subcomponent handling member injection for CustomerFragment; Dagger generates its
 * implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.CustomerFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CustomerSubcomponent extends AndroidInjector<CustomerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomerFragment> {
        @Override
        AndroidInjector<CustomerFragment> create(@BindsInstance CustomerFragment instance);
    }
}
