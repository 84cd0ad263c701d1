package com.cytatix.operator.data;

import com.cytatix.operator.remote.model.ApiRespExt;

import io.reactivex.functions.Function;

/**
 * Singleton Function for Observable.map. It runs DeliveryManager.clearEmptySkuBatchs on the response
 * and passes the same object on.
 */
public final class AppReleaseMapper implements Function {
    public static final AppReleaseMapper INSTANCE = new AppReleaseMapper();

    private AppReleaseMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The cast throws ClassCastException for anything other than ApiRespExt.
        ApiRespExt ext = (ApiRespExt) obj;
        DeliveryManager.clearEmptySkuBatchs(ext);
        return ext;
    }
}
