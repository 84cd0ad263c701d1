/*
 * Provider that returns a new OrderListPresenter on each get. It sets none of the presenter's
 * injected fields.
 */
package com.cytatix.operator.biz.order.orderlist;

import javax.inject.Provider;

public final class OrderListPresenterProvider implements Provider<OrderListPresenter> {
    @Override
    public OrderListPresenter get() {
        return create();
    }

    public static OrderListPresenter create() {
        return new OrderListPresenter();
    }
}
