/*
 * Subcomponent whose Factory receives a CloudSettingActivity, binds it into the graph, and returns
 * an injector that sets the activity's @Inject members from bindings the parent provides.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CloudSettingSubcomponent extends AndroidInjector<CloudSettingActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CloudSettingActivity> {
        @Override
        AndroidInjector<CloudSettingActivity> create(@BindsInstance CloudSettingActivity instance);
    }
}
