/*
 * Writes a CorpRenewPresenter into the presenter field of a CorpRenewActivity, fetching it from
 * the Provider each time injectMembers is invoked.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CorpRenewActivityMembersInjector implements MembersInjector<CorpRenewActivity> {
    private final Provider<CorpRenewPresenter> presenterProvider;

    public CorpRenewActivityMembersInjector(Provider<CorpRenewPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CorpRenewActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so the field can be filled directly with a presenter the caller already holds.
     */
    public static void injectPresenter(CorpRenewActivity instance, CorpRenewPresenter presenter) {
        instance.presenter = presenter;
    }
}
