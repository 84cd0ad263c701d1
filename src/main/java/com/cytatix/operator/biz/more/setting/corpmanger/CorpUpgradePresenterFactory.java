/*
 * Makes a new CorpUpgradePresenter per get call, resolving the CorporationManager from its
 * Provider at call time.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

public final class CorpUpgradePresenterFactory implements Provider<CorpUpgradePresenter> {
    private final Provider<CorporationManager> repositoryProvider;

    public CorpUpgradePresenterFactory(Provider<CorporationManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CorpUpgradePresenter get() {
        return newCorpUpgradePresenter(repositoryProvider.get());
    }

    /**
     * Static helper in the same package, so it can use the package-private constructor.
     */
    public static CorpUpgradePresenter newCorpUpgradePresenter(CorporationManager repository) {
        return new CorpUpgradePresenter(repository);
    }
}
