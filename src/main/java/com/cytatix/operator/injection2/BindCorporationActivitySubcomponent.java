/*
 * Dagger subcomponent that fills the @Inject members of a BindCorporationActivity; Dagger
 * generates its implementation from these two interfaces.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BindCorporationActivitySubcomponent
        extends AndroidInjector<BindCorporationActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BindCorporationActivity> {
        @Override
        AndroidInjector<BindCorporationActivity> create(@BindsInstance BindCorporationActivity instance);
    }
}
