/*
 * Supplies ExpressListPresenterImpl instances through the no-argument constructor, so orderManager
 * stays unset until it is injected separately.
 */
package com.cytatix.operator.biz.delivery.express;

import javax.inject.Provider;

public final class ExpressListPresenterImpl_Factory implements Provider {
    @Override
    public ExpressListPresenterImpl get() {
        return new ExpressListPresenterImpl();
    }

    public static ExpressListPresenterImpl newInstance() {
        return new ExpressListPresenterImpl();
    }
}
