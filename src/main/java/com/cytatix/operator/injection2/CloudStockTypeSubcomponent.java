/*
 * Subcomponent injecting CloudStockTypeActivity: create() binds the activity instance via
 * @BindsInstance, and the returned AndroidInjector fills its @Inject fields and methods using the
 * parent's bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CloudStockTypeSubcomponent extends AndroidInjector<CloudStockTypeActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CloudStockTypeActivity> {
        @Override
        AndroidInjector<CloudStockTypeActivity> create(@BindsInstance CloudStockTypeActivity instance);
    }
}
