/*
 * Subcomponent for OfflineOrderDetailActivity whose Factory takes the activity, binds it via
 * @BindsInstance, and returns an injector; it lists no modules, so its other bindings come from
 * its parent.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflineOrderDetailSubcomponent extends AndroidInjector<OfflineOrderDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfflineOrderDetailActivity> {
        @Override
        AndroidInjector<OfflineOrderDetailActivity> create(@BindsInstance OfflineOrderDetailActivity instance);
    }
}
