/*
 * Dagger Android subcomponent that injects the members of a CustomerCompanyDetailActivity, one
 * injector per activity instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CustomerCompanyDetailSubcomponent extends AndroidInjector<CustomerCompanyDetailActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CustomerCompanyDetailActivity> {
        @Override
        AndroidInjector<CustomerCompanyDetailActivity> create(@BindsInstance CustomerCompanyDetailActivity instance);
    }
}
