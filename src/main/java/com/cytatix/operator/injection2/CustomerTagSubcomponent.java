/*
 * Subcomponent for CustomerTagActivity; its Factory binds the given activity with @BindsInstance
 * and returns the injector, drawing all other dependencies from the parent component.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CustomerTagSubcomponent extends AndroidInjector<CustomerTagActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomerTagActivity> {
        @Override
        AndroidInjector<CustomerTagActivity> create(@BindsInstance CustomerTagActivity instance);
    }
}
