/*
 * Dagger members injector that takes a SearchPresenter from its provider and stores it in the
 * activity's injected presenter field.
 */
package com.cytatix.operator.biz.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<SearchPresenter> presenterProvider;

    public SearchActivity_MembersInjector(Provider<SearchPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        // A new get() call is made on each injection, so whether instances are shared depends on
        // the provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
