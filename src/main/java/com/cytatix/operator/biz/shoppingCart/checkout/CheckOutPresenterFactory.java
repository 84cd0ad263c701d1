/*
 * Builds CheckOutPresenter instances on request; get and create both return a new presenter whose
 * injected fields are still unset.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import javax.inject.Provider;

public final class CheckOutPresenterFactory implements Provider<CheckOutPresenter> {
    @Override
    public CheckOutPresenter get() {
        return new CheckOutPresenter();
    }

    public static CheckOutPresenter create() {
        return new CheckOutPresenter();
    }

}
