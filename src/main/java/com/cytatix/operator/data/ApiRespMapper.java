package com.cytatix.operator.data;

import com.cytatix.operator.remote.model.ApiResp;

import io.reactivex.functions.Function;

/**
 * RxJava Function that passes each ApiResp to BulletinManager.handleApiResp and emits the same
 * object unchanged. Any other element type throws ClassCastException.
 */
public final class ApiRespMapper implements Function {

    public static final ApiRespMapper INSTANCE = new ApiRespMapper();

    private ApiRespMapper() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        ApiResp resp = (ApiResp) o;
        BulletinManager.handleApiResp(resp);
        return resp;
    }
}
