/*
 * Subcomponent that injects an AllFlowFragment, binding the fragment passed to its Factory with
 * @BindsInstance and taking every other binding from the parent component.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AllFlowSubcomponent extends AndroidInjector<AllFlowFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AllFlowFragment> {
        @Override
        AndroidInjector<AllFlowFragment> create(@BindsInstance AllFlowFragment instance);
    }
}
