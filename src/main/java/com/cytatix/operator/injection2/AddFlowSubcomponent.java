/*
 * Dagger Android subcomponent supplying member injection for AddFlowActivity, created through its
 * nested factory for each instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddFlowSubcomponent extends AndroidInjector<AddFlowActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddFlowActivity> {
        /**
         * Passing the instance here lets this subcomponent's bindings depend on it.
         */
        @Override
        AndroidInjector<AddFlowActivity> create(@BindsInstance AddFlowActivity instance);
    }
}
