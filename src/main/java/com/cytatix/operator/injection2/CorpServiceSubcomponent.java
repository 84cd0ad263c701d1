/*
 * Dagger Android subcomponent performing member injection for CorpServiceActivity; Dagger
 * generates its implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CorpServiceSubcomponent extends AndroidInjector<CorpServiceActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CorpServiceActivity> {
        @Override
        AndroidInjector<CorpServiceActivity> create(@BindsInstance CorpServiceActivity instance);
    }
}
