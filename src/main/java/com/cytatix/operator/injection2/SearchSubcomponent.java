/*
 * Dagger Android subcomponent performing member injection into SearchActivity; Dagger generates
 * its implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.search.SearchActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SearchSubcomponent extends AndroidInjector<SearchActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SearchActivity> {
        /**
         * Binds the given activity into the graph for dependencies that need it.
         */
        @Override
        AndroidInjector<SearchActivity> create(@BindsInstance SearchActivity instance);
    }
}
