/*
 * Subcomponent for FlowTypeListActivity whose Factory binds the passed activity into the graph and
 * returns an AndroidInjector that fills its @Inject members from parent bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FlowTypeListSubcomponent extends AndroidInjector<FlowTypeListActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FlowTypeListActivity> {
        @Override
        AndroidInjector<FlowTypeListActivity> create(@BindsInstance FlowTypeListActivity instance);
    }
}
