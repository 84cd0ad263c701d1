/*
 * Fills the presenter field of a BuyPCActivity through Dagger's MembersInjector contract, taking a
 * new value from the supplied Provider each time injectMembers runs.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BuyPCActivityMembersInjector implements MembersInjector<BuyPCActivity> {
    private final Provider<BuyPCPresenter> presenterProvider;

    public BuyPCActivityMembersInjector(Provider<BuyPCPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BuyPCActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so a caller that already holds a presenter can set the field without going through a
     * Provider.
     */
    public static void injectPresenter(BuyPCActivity instance, BuyPCPresenter presenter) {
        instance.presenter = presenter;
    }
}
