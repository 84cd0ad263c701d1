package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;

import java.util.List;

/**
 * Forwards each data load from StockCommonFragment so the fragment can switch between the empty
 * view and the bottom bar.
 */
public final class StockMultipleChoiceListener implements StockCommonFragment.Listener {
    public final StockMultipleChoiceFragment fragment;

    public StockMultipleChoiceListener(StockMultipleChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDataLoaded(List items) {
        fragment.refreshEmptyState(items);
    }
}
