package com.cytatix.operator.k.presenter;

import d.a.o.f_2;

import java.util.List;

/**
 * It holds no state, so one shared INSTANCE serves all callers. It checks price limits and returns
 * the same list.
 */
public final class ListPostProcessor implements f_2 {

    public static final ListPostProcessor INSTANCE = new ListPostProcessor();

    private ListPostProcessor() {
    }

    @Override
    public final Object apply(Object orderItems) throws Exception {
        OfflineOrderManager.checkPriceLimits((List) orderItems);
        return orderItems;
    }
}
