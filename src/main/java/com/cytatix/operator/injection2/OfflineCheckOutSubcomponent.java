/*
 * Dagger Android subcomponent handling member injection for OfflineCheckOutActivity, with no
 * modules of its own.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflineCheckOutSubcomponent extends AndroidInjector<OfflineCheckOutActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfflineCheckOutActivity> {
        /**
         * The activity passed here is bound so dependencies in this graph can request it.
         */
        @Override
        AndroidInjector<OfflineCheckOutActivity> create(@BindsInstance OfflineCheckOutActivity instance);
    }
}
