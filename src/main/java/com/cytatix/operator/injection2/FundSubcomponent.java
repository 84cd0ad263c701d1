/*
 * Injects FundActivity: the Factory binds the activity with @BindsInstance and returns an
 * injector; with no modules declared here, all other bindings come from the parent.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.fund.FundActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FundSubcomponent extends AndroidInjector<FundActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FundActivity> {
        @Override
        AndroidInjector<FundActivity> create(@BindsInstance FundActivity instance);
    }
}
