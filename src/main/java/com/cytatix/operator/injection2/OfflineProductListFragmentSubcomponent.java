/*
 * Dagger subcomponent whose generated injector fills the @Inject members of an
 * OfflineProductListFragment instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 OfflineProductListFragment 注入依赖
 */
@Subcomponent
public interface OfflineProductListFragmentSubcomponent extends AndroidInjector<OfflineProductListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfflineProductListFragment> {
        @Override
        AndroidInjector<OfflineProductListFragment> create(@BindsInstance OfflineProductListFragment instance);
    }

}
