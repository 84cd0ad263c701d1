/*
 * Dagger injector that writes the presenter straight into the dialog's field via injectPresenter;
 * injectMembers itself does nothing.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import dagger.MembersInjector;

public final class StockProductDetailDialogMembersInjector implements MembersInjector<StockProductDetailDialog> {

    public static void injectPresenter(StockProductDetailDialog instance, StockCountProductPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(StockProductDetailDialog instance) {
        // Members are injected through the static methods above.
    }
}
