/*
 * Index-aware predicate for annimon Stream filtering that keeps an item when its orderId equals
 * the id held in the public events field. The index is ignored, and each item is cast to Order.
 */
package com.cytatix.operator.biz.order.orderlist;

import com.annimon.stream.function.IndexedPredicate;

import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.pojo.Order;

public final class OrderListFilter implements IndexedPredicate {
    public OrderListFilter(OrderManager.OrderFetchParams events) {
        this.events = events;
    }

    public OrderManager.OrderFetchParams events;

    /**
     * Matches the order whose id the print count event carries.
     */
    @Override
    public final boolean test(int index, Object item) {
        return ((Order) item).orderId == events.id;
    }
}
