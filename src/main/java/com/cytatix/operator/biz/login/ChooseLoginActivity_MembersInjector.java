/*
 * Dagger members injector that fills the activity's loginPresenter field. injectMembers fetches
 * one presenter from the provider on each call and hands it to the static injectPresenter, which
 * only assigns the field.
 */
package com.cytatix.operator.biz.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLoginActivity_MembersInjector implements MembersInjector<ChooseLoginActivity> {
    private final Provider<ChooseLoginPresenter> presenterProvider;

    public ChooseLoginActivity_MembersInjector(Provider<ChooseLoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChooseLoginActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ChooseLoginActivity instance, ChooseLoginPresenter presenter) {
        instance.loginPresenter = presenter;
    }
}
