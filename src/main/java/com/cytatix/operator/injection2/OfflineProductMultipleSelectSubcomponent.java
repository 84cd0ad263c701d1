/*
 * Dagger-Android subcomponent for OfflineProductMultipleSelectFragment: its Factory receives the
 * fragment, binds it as an instance so the fragment can itself be injected here, and returns the
 * AndroidInjector that fills the fragment's @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflineProductMultipleSelectSubcomponent extends AndroidInjector<OfflineProductMultipleSelectFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfflineProductMultipleSelectFragment> {
        @Override
        AndroidInjector<OfflineProductMultipleSelectFragment> create(@BindsInstance OfflineProductMultipleSelectFragment instance);
    }
}
