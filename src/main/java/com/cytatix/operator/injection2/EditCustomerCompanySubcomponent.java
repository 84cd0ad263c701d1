/*
 * Dagger subcomponent that supplies dependencies to an EditCustomerCompanyActivity through an
 * injector built by the nested factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 EditCustomerCompanyActivity 注入依赖
 */
@Subcomponent
public interface EditCustomerCompanySubcomponent extends AndroidInjector<EditCustomerCompanyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditCustomerCompanyActivity> {
        @Override
        AndroidInjector<EditCustomerCompanyActivity> create(@BindsInstance EditCustomerCompanyActivity instance);
    }

}
