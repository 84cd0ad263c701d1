/*
 * Provider whose get builds a new StockCountListPresenter through create on every call, with no
 * dependencies set.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import javax.inject.Provider;

public final class StockProductDetailPresenterFactory implements Provider<StockCountListPresenter> {

    public static StockCountListPresenter create() {
        return new StockCountListPresenter();
    }

    @Override
    public StockCountListPresenter get() {
        return create();
    }
}
