package com.cytatix.operator.biz.login;

import dagger.MembersInjector;

public final class HaveCorporationLoginActivity_MembersInjector implements MembersInjector<HaveCorporationLoginActivity> {
    /**
     * Assigns the injected presenter to the activity's loginPresenter field.
     */
    public static void injectPresenter(HaveCorporationLoginActivity instance, HaveCorporationLoginPresenter loginPresenter) {
        instance.loginPresenter = loginPresenter;
    }
}
