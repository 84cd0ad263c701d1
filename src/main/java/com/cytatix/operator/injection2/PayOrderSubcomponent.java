/*
 * Dagger Android subcomponent performing member injection for PayOrderActivity; Dagger generates
 * its implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PayOrderSubcomponent extends AndroidInjector<PayOrderActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PayOrderActivity> {
        /**
         * Each call returns a new injector with the activity bound into its graph.
         */
        @Override
        AndroidInjector<PayOrderActivity> create(@BindsInstance PayOrderActivity instance);
    }
}
