/*
 * Creates a new CorpOpenOfficialPresenter on each get call and asks the repository Provider for
 * its CorporationManager every time.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

public final class CorpOpenOfficialPresenterFactory implements Provider<CorpOpenOfficialPresenter> {
    private final Provider<CorporationManager> repositoryProvider;

    public CorpOpenOfficialPresenterFactory(Provider<CorporationManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CorpOpenOfficialPresenter get() {
        return newCorpOpenOfficialPresenter(repositoryProvider.get());
    }

    /**
     * This static helper sits in the same package, so it can call the presenter's package-private
     * constructor without a Provider.
     */
    public static CorpOpenOfficialPresenter newCorpOpenOfficialPresenter(CorporationManager repository) {
        return new CorpOpenOfficialPresenter(repository);
    }
}
