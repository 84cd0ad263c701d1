/*
 * Subcomponent that injects HaveCorporationLoginActivity; create() on its Factory binds the given
 * activity instance into the graph and returns the AndroidInjector for that activity.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HaveCorporationLoginSubcomponent extends AndroidInjector<HaveCorporationLoginActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HaveCorporationLoginActivity> {
        @Override
        AndroidInjector<HaveCorporationLoginActivity> create(@BindsInstance HaveCorporationLoginActivity instance);
    }
}
