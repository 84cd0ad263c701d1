/*
 * Dagger Android subcomponent whose injector fills the injected members of an
 * AddDistributionActivity; Dagger generates the implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddDistributionSubcomponent extends AndroidInjector<AddDistributionActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddDistributionActivity> {
        @Override
        AndroidInjector<AddDistributionActivity> create(@BindsInstance AddDistributionActivity instance);
    }
}
