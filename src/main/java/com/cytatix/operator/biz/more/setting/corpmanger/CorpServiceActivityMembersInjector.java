/*
 * Injects two members into a CorpServiceActivity, first the CorporationManager and then the
 * CorpServicePresenter, each pulled from its own Provider when injectMembers runs.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CorpServiceActivityMembersInjector implements MembersInjector<CorpServiceActivity> {
    private final Provider<CorporationManager> repositoryProvider;
    private final Provider<CorpServicePresenter> presenterProvider;

    public CorpServiceActivityMembersInjector(Provider<CorporationManager> repositoryProvider,
                                              Provider<CorpServicePresenter> presenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CorpServiceActivity instance) {
        injectRepository(instance, repositoryProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The CorporationManager here comes from its own Provider, separate from the one used to build
     * the presenter. Whether both get one instance depends on that Provider's scope.
     */
    public static void injectRepository(CorpServiceActivity instance, CorporationManager repository) {
        instance.cloudInfo = repository;
    }

    public static void injectPresenter(CorpServiceActivity instance, CorpServicePresenter presenter) {
        instance.presenter = presenter;
    }
}
