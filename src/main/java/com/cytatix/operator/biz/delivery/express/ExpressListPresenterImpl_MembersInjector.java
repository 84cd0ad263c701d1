/*
 * Assigns an OrderManager directly into the presenter's orderManager field, which must stay
 * non-private for the assignment to compile.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.data.OrderManager;

import dagger.MembersInjector;

public final class ExpressListPresenterImpl_MembersInjector implements MembersInjector<ExpressListPresenterImpl> {
    public static void injectOrderManager(ExpressListPresenterImpl expressListPresenterImpl, OrderManager orderManager) {
        expressListPresenterImpl.orderManager = orderManager;
    }

    /**
     * Empty, so injectOrderManager is the only way this class fills the field.
     */
    @Override
    public void injectMembers(ExpressListPresenterImpl instance) {
        // Members are injected through the static methods above.
    }
}
