/*
 * Dagger-Android subcomponent that injects DataLoadingActivity, with the activity bound through
 * its Factory's @BindsInstance parameter and all other bindings inherited from the parent.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.login.DataLoadingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DataLoadingSubcomponent extends AndroidInjector<DataLoadingActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DataLoadingActivity> {
        @Override
        AndroidInjector<DataLoadingActivity> create(@BindsInstance DataLoadingActivity instance);
    }
}
