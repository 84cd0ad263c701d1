package com.cytatix.operator.k.presenter;

import com.cytatix.operator.pojo.OfflineProductRequest;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * This hands the list to applySort with the captured request and returns that same list
 * object.
 */
public final class ProductSyncFunction implements Function {
    public final OfflineProductManager syncManager;
    public final OfflineProductRequest request;

    public ProductSyncFunction(OfflineProductManager syncManager, OfflineProductRequest request) {
        this.syncManager = syncManager;
        this.request = request;
    }

    @Override
    public final Object apply(Object list) {
        syncManager.applySort(request, (List) list);
        return list;
    }
}
