/*
 * Dagger subcomponent that supplies dependencies to an OfflineShoppingCartFragment through an
 * injector built by the nested factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 OfflineShoppingCartFragment 注入依赖
 */
@Subcomponent
public interface OfflineShoppingCartFragmentSubcomponent extends AndroidInjector<OfflineShoppingCartFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfflineShoppingCartFragment> {
        @Override
        AndroidInjector<OfflineShoppingCartFragment> create(@BindsInstance OfflineShoppingCartFragment instance);
    }

}
