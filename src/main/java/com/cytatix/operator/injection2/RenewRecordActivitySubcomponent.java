/*
 * Injector subcomponent for RenewRecordActivity; the Factory binds that activity instance and
 * returns the injector that fills its @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RenewRecordActivitySubcomponent extends AndroidInjector<RenewRecordActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RenewRecordActivity> {
        @Override
        AndroidInjector<RenewRecordActivity> create(@BindsInstance RenewRecordActivity instance);
    }
}
