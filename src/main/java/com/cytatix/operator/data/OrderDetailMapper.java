package com.cytatix.operator.data;

import com.cytatix.operator.remote.model.ApiRespExt;

import io.reactivex.functions.Function;

/**
 * Singleton Function for Observable.map. It runs ProductManager.processResponse on the response
 * and returns the same object.
 */
public final class OrderDetailMapper implements Function {
    public static final OrderDetailMapper INSTANCE = new OrderDetailMapper();

    private OrderDetailMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The cast throws ClassCastException for anything other than ApiRespExt.
        ApiRespExt ext = (ApiRespExt) obj;
        ProductManager.processResponse(ext);
        return ext;
    }
}
