package com.cytatix.operator.biz.login;

import dagger.MembersInjector;

public final class ChooseLoginActivity_MembersInjector implements MembersInjector<ChooseLoginActivity> {
    /**
     * Assigns the given presenter directly to the activity's loginPresenter field.
     */
    public static void injectPresenter(ChooseLoginActivity instance, ChooseLoginPresenter presenter) {
        instance.loginPresenter = presenter;
    }
}
