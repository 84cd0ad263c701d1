/*
 * Fills the presenter field of a LiveOpenActivity, asking the Provider for a LiveOpenPresenter
 * each time injectMembers is called.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LiveOpenActivityMembersInjector implements MembersInjector<LiveOpenActivity> {
    private final Provider<LiveOpenPresenter> presenterProvider;

    public LiveOpenActivityMembersInjector(Provider<LiveOpenPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LiveOpenActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so the assignment can be made without a Provider.
     */
    public static void injectPresenter(LiveOpenActivity instance, LiveOpenPresenter presenter) {
        instance.presenter = presenter;
    }
}
