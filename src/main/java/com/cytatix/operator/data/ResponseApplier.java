package com.cytatix.operator.data;

import com.cytatix.operator.remote.model.ApiResp;

import io.reactivex.functions.Function;

/**
 * Hands each response and orderId to applyLoginAccountSafe, then returns the same response. Input
 * that is not an ApiResp throws ClassCastException.
 */
public final class ResponseApplier implements Function {
    public final SessionManager target;

    public final Long orderId;

    public ResponseApplier(SessionManager sessionManager, Long orderId) {
        this.target = sessionManager;
        this.orderId = orderId;
    }

    @Override
    public final Object apply(Object obj) {
        SessionManager sessionManager = this.target;
        Long orderId = this.orderId;
        ApiResp apiResp = (ApiResp) obj;
        sessionManager.applyLoginAccountSafe(orderId, apiResp);
        return apiResp;
    }
}
