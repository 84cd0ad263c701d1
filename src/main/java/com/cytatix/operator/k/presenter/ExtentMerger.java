package com.cytatix.operator.k.presenter;

import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;

import java.util.function.BiFunction;

/**
 * Calls OfflineOrderManager.addToExtent with the stored mode, extent and order, and returns the
 * same extent object.
 */
public final class ExtentMerger implements BiFunction {
    public final int mode;

    public ExtentMerger(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object extent, Object order) {
        OfflineOrderExtent offlineExtent = (OfflineOrderExtent) extent;
        OfflineOrderManager.addToExtent(this.mode, offlineExtent, (Order) order);
        return offlineExtent;
    }
}
