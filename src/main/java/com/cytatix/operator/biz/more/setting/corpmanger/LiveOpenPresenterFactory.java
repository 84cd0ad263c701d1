/*
 * Creates a new LiveOpenPresenter on each get, with the CorporationManager resolved from its
 * Provider at that moment.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

public final class LiveOpenPresenterFactory implements Provider<LiveOpenPresenter> {
    private final Provider<CorporationManager> repositoryProvider;

    public LiveOpenPresenterFactory(Provider<CorporationManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LiveOpenPresenter get() {
        return newLiveOpenPresenter(repositoryProvider.get());
    }

    /**
     * Static same-package helper for the package-private constructor, usable without a Provider.
     */
    public static LiveOpenPresenter newLiveOpenPresenter(CorporationManager repository) {
        return new LiveOpenPresenter(repository);
    }
}
