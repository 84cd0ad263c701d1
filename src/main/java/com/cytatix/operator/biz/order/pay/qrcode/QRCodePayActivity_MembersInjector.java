/*
 * Fills the two injected fields of QRCodePayActivity from Dagger providers. injectMembers asks
 * each provider once per call and assigns the corporation manager before the presenter. Each
 * static helper sets one field and can be used on its own. The activity's fields must stay public
 * for these direct assignments to compile.
 */
package com.cytatix.operator.biz.order.pay.qrcode;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodePayActivity_MembersInjector implements MembersInjector<QRCodePayActivity> {
    private final Provider<CorporationManager> corporationManagerProvider;
    private final Provider<QRCodePayPresenter> qRCodePayPresenterProvider;

    /**
     * The providers are kept rather than their values, so each injection asks them again.
     */
    public QRCodePayActivity_MembersInjector(Provider<CorporationManager> corporationManagerProvider,
            Provider<QRCodePayPresenter> qRCodePayPresenterProvider) {
        this.corporationManagerProvider = corporationManagerProvider;
        this.qRCodePayPresenterProvider = qRCodePayPresenterProvider;
    }

    @Override
    public void injectMembers(QRCodePayActivity instance) {
        injectCorporationManager(instance, corporationManagerProvider.get());
        injectQRCodePayPresenter(instance, qRCodePayPresenterProvider.get());
    }

    public static void injectCorporationManager(QRCodePayActivity instance,
            CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    public static void injectQRCodePayPresenter(QRCodePayActivity instance,
            QRCodePayPresenter qRCodePayPresenter) {
        instance.qRCodePayPresenter = qRCodePayPresenter;
    }
}
