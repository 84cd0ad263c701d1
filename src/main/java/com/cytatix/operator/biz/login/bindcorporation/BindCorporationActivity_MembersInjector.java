/*
 * Dagger members injector that assigns the activity's bindPresenter field. injectMembers requests
 * a presenter from the provider on every call, and the activity later returns that field from
 * createPresenter.
 */
package com.cytatix.operator.biz.login.bindcorporation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCorporationActivity_MembersInjector implements MembersInjector<BindCorporationActivity> {
    private final Provider<BindCorporationPresenter> bindPresenterProvider;

    public BindCorporationActivity_MembersInjector(Provider<BindCorporationPresenter> bindPresenterProvider) {
        this.bindPresenterProvider = bindPresenterProvider;
    }

    @Override
    public void injectMembers(BindCorporationActivity instance) {
        injectPresenter(instance, bindPresenterProvider.get());
    }

    public static void injectPresenter(BindCorporationActivity instance, BindCorporationPresenter bindPresenter) {
        instance.bindPresenter = bindPresenter;
    }
}
