/*
 * Creates a TransferOrderPresenter with its no-argument constructor; its injected manager fields
 * stay unset here, so members injection has to run before the presenter is used.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import javax.inject.Provider;

public final class TransferOrderPresenterFactory implements Provider<TransferOrderPresenter> {

    @Override
    public TransferOrderPresenter get() {
        return provideInstance();
    }

    public static TransferOrderPresenter provideInstance() {
        return new TransferOrderPresenter();
    }
}
