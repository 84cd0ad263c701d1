/*
 * Dagger subcomponent that injects a ChooseLoginActivity; its Factory binds the given activity so
 * it can be used inside the subgraph.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.login.ChooseLoginActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChooseLoginActivitySubcomponent extends AndroidInjector<ChooseLoginActivity>{

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChooseLoginActivity> {
        @Override
        AndroidInjector<ChooseLoginActivity> create(@BindsInstance ChooseLoginActivity instance);
    }
}
