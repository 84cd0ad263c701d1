package com.cytatix.operator.data;

import com.cytatix.operator.remote.model.ApiResp;

import io.reactivex.functions.Function;

/**
 * A single stateless instance. The response is returned as it came in, after
 * ResponseManager.checkResponse has seen it.
 */
public final class ApiRespChecker implements Function {
    public static final ApiRespChecker INSTANCE = new ApiRespChecker();

    private ApiRespChecker() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Anything other than an ApiResp throws ClassCastException.
        ApiResp apiResp = (ApiResp) o;
        ResponseManager.checkResponse(apiResp);
        return apiResp;
    }
}
