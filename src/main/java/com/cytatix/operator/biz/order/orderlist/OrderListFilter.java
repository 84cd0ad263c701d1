package com.cytatix.operator.biz.order.orderlist;

import com.annimon.stream.function.IndexedPredicate;

import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.pojo.Order;

public final class OrderListFilter implements IndexedPredicate {
    // The argument is not stored; events stays unset.
    public OrderListFilter(OrderManager.OrderFetchParams events) {
    }

    public OrderManager.OrderFetchParams events;

    /**
     * Passes events to the fragment's access$7900; events is null unless it is assigned after
     * construction.
     */
    @Override
    public final boolean test(int index, Object item) {
        return OrderListFragment.access$7900(events, index, (Order) item);
    }
}
