/*
 * Assigns each of the presenter's three manager fields directly: DeliveryManager to
 * expressManager, OrderManager to orderManager and SessionManager to userManager. These fields
 * must stay non-private.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.data.DeliveryManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

public final class InputExpressPresenterImpl_MembersInjector implements MembersInjector<InputExpressPresenterImpl> {
    public static void injectExpressManager(InputExpressPresenterImpl inputExpressPresenterImpl, DeliveryManager deliveryManager) {
        inputExpressPresenterImpl.expressManager = deliveryManager;
    }

    public static void injectOrderManager(InputExpressPresenterImpl inputExpressPresenterImpl, OrderManager orderManager) {
        inputExpressPresenterImpl.orderManager = orderManager;
    }

    public static void injectUserManager(InputExpressPresenterImpl inputExpressPresenterImpl, SessionManager sessionManager) {
        inputExpressPresenterImpl.userManager = sessionManager;
    }

    /**
     * Empty. Any static method left uncalled leaves its field null, and the path that uses that
     * field fails.
     */
    @Override
    public void injectMembers(InputExpressPresenterImpl instance) {
        // Members are injected through the static methods above.
    }
}
