/*
 * Dagger Android subcomponent that fills the injected fields of a FlowDetailActivity; Dagger
 * generates its implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FlowDetailSubcomponent extends AndroidInjector<FlowDetailActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FlowDetailActivity> {
        /**
         * Creates one injector per activity, binding that activity into the graph.
         */
        @Override
        AndroidInjector<FlowDetailActivity> create(@BindsInstance FlowDetailActivity instance);
    }
}
