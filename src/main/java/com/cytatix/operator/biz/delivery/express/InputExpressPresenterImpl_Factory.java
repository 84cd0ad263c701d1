/*
 * Supplies InputExpressPresenterImpl instances through the no-argument constructor and leaves the
 * three manager fields to be injected separately.
 */
package com.cytatix.operator.biz.delivery.express;

import javax.inject.Provider;

public final class InputExpressPresenterImpl_Factory implements Provider {
    @Override
    public InputExpressPresenterImpl get() {
        return new InputExpressPresenterImpl();
    }

    public static InputExpressPresenterImpl newInstance() {
        return new InputExpressPresenterImpl();
    }
}
