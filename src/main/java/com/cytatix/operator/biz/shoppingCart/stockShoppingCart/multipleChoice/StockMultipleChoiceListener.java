package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import android.view.View;

import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.pojo.ProductExtend;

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

    /**
     * Rows are picked through the shared selection model, so taps and spec edits need no handling
     * here, and conflicts are not offered in multiple choice.
     */
    @Override
    public void onItemClick(View v, int position, ProductExtend product) {
    }

    @Override
    public void onSpecChanged(int position, ProductExtend product, boolean shouldRefresh, boolean shouldSync) {
    }

    @Override
    public boolean hasConflict() {
        return false;
    }

    @Override
    public void onConflictClick(View v, int position, ProductExtend product) {
    }

    @Override
    public void onRefresh() {
    }
}
