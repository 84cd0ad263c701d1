/*
 * Dagger subcomponent for CloudWarehouseActivity whose Factory binds the incoming activity as an
 * instance and hands back an injector for it; no modules are declared here.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CloudWarehouseSubcomponent extends AndroidInjector<CloudWarehouseActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CloudWarehouseActivity> {
        @Override
        AndroidInjector<CloudWarehouseActivity> create(@BindsInstance CloudWarehouseActivity instance);
    }
}
