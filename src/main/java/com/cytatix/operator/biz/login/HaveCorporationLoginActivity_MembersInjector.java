/*
 * Dagger members injector that sets the activity's loginPresenter field. injectMembers asks the
 * provider for one presenter each time it runs and passes it to injectPresenter, which is public
 * and static so it can be called without an injector instance.
 */
package com.cytatix.operator.biz.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaveCorporationLoginActivity_MembersInjector implements MembersInjector<HaveCorporationLoginActivity> {
    private final Provider<HaveCorporationLoginPresenter> loginPresenterProvider;

    public HaveCorporationLoginActivity_MembersInjector(Provider<HaveCorporationLoginPresenter> loginPresenterProvider) {
        this.loginPresenterProvider = loginPresenterProvider;
    }

    @Override
    public void injectMembers(HaveCorporationLoginActivity instance) {
        injectPresenter(instance, loginPresenterProvider.get());
    }

    public static void injectPresenter(HaveCorporationLoginActivity instance, HaveCorporationLoginPresenter loginPresenter) {
        instance.loginPresenter = loginPresenter;
    }
}
