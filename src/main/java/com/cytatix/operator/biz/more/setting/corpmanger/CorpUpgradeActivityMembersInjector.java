/*
 * Sets the presenter field of a CorpUpgradeActivity from a Provider, which is queried again on
 * each injectMembers call.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CorpUpgradeActivityMembersInjector implements MembersInjector<CorpUpgradeActivity> {
    private final Provider<CorpUpgradePresenter> presenterProvider;

    public CorpUpgradeActivityMembersInjector(Provider<CorpUpgradePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CorpUpgradeActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static form of the same assignment, for callers that already hold a presenter.
     */
    public static void injectPresenter(CorpUpgradeActivity instance, CorpUpgradePresenter presenter) {
        instance.presenter = presenter;
    }
}
