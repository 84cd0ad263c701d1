/*
 * Subcomponent for PortDetailActivity; calling its Factory with the activity binds it into the
 * graph and returns an injector that draws its other bindings from the parent.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PortDetailSubcomponent extends AndroidInjector<PortDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PortDetailActivity> {
        @Override
        AndroidInjector<PortDetailActivity> create(@BindsInstance PortDetailActivity instance);
    }
}
