/*
 * Injector for OfflineOrderListFragment: create binds the fragment instance to a new subcomponent,
 * and inject fills its @Inject members from those bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflineOrderListFragmentSubcomponent extends AndroidInjector<OfflineOrderListFragment>
{
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfflineOrderListFragment>
    {
        @Override
        AndroidInjector<OfflineOrderListFragment> create(@BindsInstance OfflineOrderListFragment instance);
    }
}
