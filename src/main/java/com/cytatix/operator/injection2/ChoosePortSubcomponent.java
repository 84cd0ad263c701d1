/*
 * Dagger Android subcomponent that injects a ChoosePortActivity; Dagger generates the class and
 * instantiates it through the factory below.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChoosePortSubcomponent extends AndroidInjector<ChoosePortActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChoosePortActivity> {
        /**
         * The activity is bound into the graph so other objects built in this subcomponent can
         * receive it.
         */
        @Override
        AndroidInjector<ChoosePortActivity> create(@BindsInstance ChoosePortActivity instance);
    }
}
