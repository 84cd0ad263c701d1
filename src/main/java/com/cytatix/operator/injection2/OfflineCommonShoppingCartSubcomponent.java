/*
 * Dagger Android subcomponent that injects an OfflineCommonShoppingCartFragment; Dagger generates
 * the implementation and builds one per fragment instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflineCommonShoppingCartSubcomponent extends AndroidInjector<OfflineCommonShoppingCartFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfflineCommonShoppingCartFragment> {
        @Override
        AndroidInjector<OfflineCommonShoppingCartFragment> create(@BindsInstance OfflineCommonShoppingCartFragment instance);
    }
}
