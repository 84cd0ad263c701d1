/*
 * Dagger Android subcomponent that injects members into a CloudOrderFragment, built per fragment
 * instance through its factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CloudOrderSubcomponent extends AndroidInjector<CloudOrderFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CloudOrderFragment> {
        /**
         * The fragment passed here becomes injectable within this subcomponent.
         */
        @Override
        AndroidInjector<CloudOrderFragment> create(@BindsInstance CloudOrderFragment instance);
    }
}
