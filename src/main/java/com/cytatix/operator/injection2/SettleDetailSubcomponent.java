/*
 * Injector subcomponent for SettleDetailActivity: its Factory takes the activity, binds it with
 * @BindsInstance, and returns an AndroidInjector; no modules are declared here.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.settle.SettleDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SettleDetailSubcomponent extends AndroidInjector<SettleDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettleDetailActivity> {
        @Override
        AndroidInjector<SettleDetailActivity> create(@BindsInstance SettleDetailActivity instance);
    }
}
