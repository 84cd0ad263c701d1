/*
 * Returns a new CorpServicePresenter on each get. Its constructor calls getPortPresenter, so each
 * one takes its port loader from the CorporationManager resolved here.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

public final class CorpServicePresenterFactory implements Provider<CorpServicePresenter> {
    private final Provider<CorporationManager> repositoryProvider;

    public CorpServicePresenterFactory(Provider<CorporationManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CorpServicePresenter get() {
        return newCorpServicePresenter(repositoryProvider.get());
    }

    /**
     * Static helper that reaches the package-private constructor without a Provider.
     */
    public static CorpServicePresenter newCorpServicePresenter(CorporationManager repository) {
        return new CorpServicePresenter(repository);
    }
}
