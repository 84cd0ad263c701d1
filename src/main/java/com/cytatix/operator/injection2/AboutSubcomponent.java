/*
 * Dagger Android subcomponent that performs member injection into an AboutActivity, one per
 * activity instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.userinfo.about.AboutActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AboutSubcomponent extends AndroidInjector<AboutActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AboutActivity> {
        /**
         * Binds the passed activity into this subcomponent's graph before injection.
         */
        @Override
        AndroidInjector<AboutActivity> create(@BindsInstance AboutActivity instance);
    }
}
