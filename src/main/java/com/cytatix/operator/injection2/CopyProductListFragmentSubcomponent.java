/*
 * Dagger subcomponent whose generated injector fills the @Inject members of a
 * CopyProductListFragment instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 CopyProductListFragment 注入依赖
 */
@Subcomponent
public interface CopyProductListFragmentSubcomponent extends AndroidInjector<CopyProductListFragment> {
    /**
     * Dagger implements this factory; the fragment passed to create is bound into the graph, and
     * the remaining bindings come from the parent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CopyProductListFragment> {
        @Override
        AndroidInjector<CopyProductListFragment> create(@BindsInstance CopyProductListFragment instance);
    }

}
