/*
 * Dagger Android subcomponent that injects a SearchProductListFragment, one injector per fragment
 * instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.list.SearchProductListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SearchProductListSubcomponent extends AndroidInjector<SearchProductListFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SearchProductListFragment> {
        @Override
        AndroidInjector<SearchProductListFragment> create(@BindsInstance SearchProductListFragment instance);
    }
}
