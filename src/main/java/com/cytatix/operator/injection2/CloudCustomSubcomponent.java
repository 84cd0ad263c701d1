/*
 * Dagger Android subcomponent carrying member injection for CloudCustomActivity; it declares no
 * modules of its own, so only inherited bindings apply.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CloudCustomSubcomponent extends AndroidInjector<CloudCustomActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CloudCustomActivity> {
        /**
         * Binds the given activity so it can be requested as a dependency.
         */
        @Override
        AndroidInjector<CloudCustomActivity> create(@BindsInstance CloudCustomActivity instance);
    }
}
