/*
 * Supplies OrderDetailPresenter instances; get and create each return a new presenter with no
 * services injected.
 */
package com.cytatix.operator.biz.order;

import javax.inject.Provider;

public final class OrderDetailPresenterFactory implements Provider {
    public OrderDetailPresenter get() {
        return new OrderDetailPresenter();
    }

    public static OrderDetailPresenter create() {
        return new OrderDetailPresenter();
    }
}
