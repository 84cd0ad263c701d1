/*
 * Shared base for the order lists shown as tabs of the warehouse order screen. It holds a callback
 * that the parent screen installs; dismissSearchHistory does nothing until setSearchHistoryView
 * has supplied one. The search hint comes from WarehouseOrderSearchHints, while subclasses provide
 * search and getHistoryKey.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.widget.history.DismissListener;

public abstract class WarehouseOrderBaseFragment<T extends Presenter> extends BasePerfectFragment<T> implements WarehouseSearchable {
    protected DismissListener searchHistoryView;

    public void dismissSearchHistory() {
        if (searchHistoryView != null) {
            searchHistoryView.onDismiss();
        }
    }

    public void setSearchHistoryView(DismissListener searchHistoryView) {
        this.searchHistoryView = searchHistoryView;
    }

    @Override
    public int getSearchHint() {
        return WarehouseOrderSearchHints.getSearchHintRes(this);
    }
}
