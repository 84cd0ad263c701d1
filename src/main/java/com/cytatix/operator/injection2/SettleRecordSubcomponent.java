/*
 * Subcomponent that injects SettleRecordActivity; the Factory binds the incoming activity as an
 * instance and returns an injector that takes its other dependencies from the parent.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SettleRecordSubcomponent extends AndroidInjector<SettleRecordActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettleRecordActivity> {
        @Override
        AndroidInjector<SettleRecordActivity> create(@BindsInstance SettleRecordActivity instance);
    }
}
