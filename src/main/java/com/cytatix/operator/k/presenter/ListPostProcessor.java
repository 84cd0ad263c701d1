/*
 * Stateless singleton RxJava function that passes a list of order items to the registered offline
 * order manager's checkPriceLimits and returns the same list object.
 */
package com.cytatix.operator.k.presenter;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListPostProcessor implements Function {

    public static final ListPostProcessor INSTANCE = new ListPostProcessor();

    private ListPostProcessor() {
    }

    @Override
    public final Object apply(Object orderItems) throws Exception {
        ManagerRegistry.getInstance().getOfflineOrderManager().checkPriceLimits((List) orderItems);
        return orderItems;
    }
}
