/*
 * Dagger Android subcomponent performing member injection into MoreSettingActivity, created
 * through the nested factory for each instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MoreSettingSubcomponent extends AndroidInjector<MoreSettingActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MoreSettingActivity> {
        /**
         * Binds the activity so objects built in this subcomponent can take it as a dependency.
         */
        @Override
        AndroidInjector<MoreSettingActivity> create(@BindsInstance MoreSettingActivity instance);
    }
}
