package com.cytatix.operator.biz.login.bindcorporation;

import dagger.MembersInjector;

public final class BindCorporationActivity_MembersInjector implements MembersInjector<BindCorporationActivity> {
    /**
     * Assigns the injected presenter, which createPresenter later returns.
     */
    public static void injectPresenter(BindCorporationActivity instance, BindCorporationPresenter bindPresenter) {
        instance.bindPresenter = bindPresenter;
    }
}
