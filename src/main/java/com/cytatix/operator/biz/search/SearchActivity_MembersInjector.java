package com.cytatix.operator.biz.search;

import dagger.MembersInjector;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    /**
     * Writes the field directly, so presenter cannot be private.
     */
    public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
