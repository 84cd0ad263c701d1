/*
 * Implements Dagger's MembersInjector for PayStatusActivity: injectMembers takes one presenter
 * from the provider per call and writes it through injectPresenter.
 */
package com.cytatix.operator.biz.order.pay.paystatus;

import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter that createPresenter hands to the page.
 */
public final class PayStatusActivity_MembersInjector implements MembersInjector<PayStatusActivity> {
    private final Provider<QRCodePayPresenter> presenterProvider;

    public PayStatusActivity_MembersInjector(Provider<QRCodePayPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PayStatusActivity instance) {
        // This must run before createPresenter reads qRCodePayPresenter, or the page is handed
        // null.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PayStatusActivity instance, QRCodePayPresenter presenter) {
        // This writes the package-private field directly, so the injector must stay in the
        // activity's package.
        instance.qRCodePayPresenter = presenter;
    }
}
