package com.cytatix.operator.biz.warehouse.stockCount;

import dagger.MembersInjector;

public final class StockProductDetailActivityMembersInjector implements MembersInjector<StockProductDetailActivity> {

    /**
     * Writes stockCountProductPresenter directly, so the field must stay non-private within this
     * package.
     */
    public static void injectPresenter(StockProductDetailActivity instance, StockCountProductPresenter presenter) {
        instance.stockCountProductPresenter = presenter;
    }

    @Override
    public void injectMembers(StockProductDetailActivity instance) {
        // Members are injected through the static methods above.
    }
}
