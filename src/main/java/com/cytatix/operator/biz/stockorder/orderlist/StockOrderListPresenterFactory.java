/*
 * Supplies a new StockOrderListPresenter on each get call, leaving its injected fields unset.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import javax.inject.Provider;

public final class StockOrderListPresenterFactory implements Provider<StockOrderListPresenter> {
    @Override
    public StockOrderListPresenter get() {
        return newInstance();
    }

    public static StockOrderListPresenter newInstance() {
        return new StockOrderListPresenter();
    }
}
