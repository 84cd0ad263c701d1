/*
 * Builds a new BuyPCPresenter on each get call, resolving its CorporationManager from the wrapped
 * Provider at that moment rather than at construction.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

public final class BuyPCPresenterFactory implements Provider<BuyPCPresenter> {
    private final Provider<CorporationManager> repositoryProvider;

    public BuyPCPresenterFactory(Provider<CorporationManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BuyPCPresenter get() {
        return newBuyPCPresenter(repositoryProvider.get());
    }

    /**
     * This static entry skips the Provider, and it can reach the package-private constructor
     * because it sits in the same package.
     */
    public static BuyPCPresenter newBuyPCPresenter(CorporationManager repository) {
        return new BuyPCPresenter(repository);
    }
}
