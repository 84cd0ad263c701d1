package com.cytatix.operator.data;

import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.base.KpRequestSuccessInterceptor;
import com.cytatix.operator.remote.model.ApiResp;

import io.reactivex.functions.Function;

/**
 * A single stateless instance. The response is returned as it came in when its code is the success
 * code; any other code is thrown as an ApiException.
 */
public final class ApiRespChecker implements Function {
    public static final ApiRespChecker INSTANCE = new ApiRespChecker();

    private ApiRespChecker() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Anything other than an ApiResp throws ClassCastException.
        ApiResp apiResp = (ApiResp) o;
        if (apiResp.code != KpRequestSuccessInterceptor.SUCCESS_CODE) {
            throw new ApiException(apiResp.code, apiResp.msg, apiResp.requestId, null);
        }
        return apiResp;
    }
}
