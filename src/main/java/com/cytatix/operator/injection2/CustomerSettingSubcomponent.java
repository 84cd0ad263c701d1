/*
 * Injector subcomponent for CustomerSettingActivity: calling the Factory's create() with the
 * activity binds it into the graph and yields the AndroidInjector that fills its injected members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CustomerSettingSubcomponent extends AndroidInjector<CustomerSettingActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomerSettingActivity> {
        @Override
        AndroidInjector<CustomerSettingActivity> create(@BindsInstance CustomerSettingActivity instance);
    }
}
