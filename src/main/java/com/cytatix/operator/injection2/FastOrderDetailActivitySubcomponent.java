/*
 * Injector subcomponent for FastOrderDetailActivity; the Factory binds the given activity into the
 * subgraph and returns the injector that fills its @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FastOrderDetailActivitySubcomponent extends AndroidInjector<FastOrderDetailActivity>{

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FastOrderDetailActivity> {
        @Override
        AndroidInjector<FastOrderDetailActivity> create(@BindsInstance FastOrderDetailActivity instance);
    }
}
