/*
 * Injector subcomponent for OfflineDataLoadingActivity: the Factory's create() binds that activity
 * into the graph and returns an AndroidInjector that fills its injected members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflineDataLoadingSubcomponent extends AndroidInjector<OfflineDataLoadingActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfflineDataLoadingActivity> {
        @Override
        AndroidInjector<OfflineDataLoadingActivity> create(@BindsInstance OfflineDataLoadingActivity instance);
    }
}
