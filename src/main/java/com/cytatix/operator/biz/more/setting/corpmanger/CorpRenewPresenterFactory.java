/*
 * Produces a new CorpRenewPresenter for each get call, with the CorporationManager obtained from
 * the repository Provider at that time.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

public final class CorpRenewPresenterFactory implements Provider<CorpRenewPresenter> {
    private final Provider<CorporationManager> repositoryProvider;

    public CorpRenewPresenterFactory(Provider<CorporationManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CorpRenewPresenter get() {
        return newCorpRenewPresenter(repositoryProvider.get());
    }

    /**
     * Static constructor helper in the presenter's package, usable without any Provider.
     */
    public static CorpRenewPresenter newCorpRenewPresenter(CorporationManager repository) {
        return new CorpRenewPresenter(repository);
    }
}
