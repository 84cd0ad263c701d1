/*
 * Dagger subcomponent for FeiEPrintSettingActivity; create binds the activity instance and returns
 * an injector that fills the activity's @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.FeiEPrintSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeiEPrintSettingActivitySubcomponent extends AndroidInjector<FeiEPrintSettingActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FeiEPrintSettingActivity> {
        @Override
        AndroidInjector<FeiEPrintSettingActivity> create(@BindsInstance FeiEPrintSettingActivity instance);
    }
}
