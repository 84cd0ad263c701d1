/*
 * An RxJava Function for use in a map step: it records the login response against the
 * SessionManager as a side effect and passes the response downstream unchanged.
 */
package com.cytatix.operator.data;

import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.response.LoginResp;

import io.reactivex.functions.Function;

/**
 * Hands each response and orderId to applyLoginAccountSafe, then returns the same response.
 */
public final class ResponseApplier implements Function<ApiResp<LoginResp>, ApiResp<LoginResp>> {
    public final SessionManager target;

    public final Long orderId;

    public ResponseApplier(SessionManager sessionManager, Long orderId) {
        this.target = sessionManager;
        this.orderId = orderId;
    }

    /**
     * The orderId is the one fixed at construction, so each instance serves one order.
     */
    @Override
    public final ApiResp<LoginResp> apply(ApiResp<LoginResp> apiResp) {
        SessionManager sessionManager = this.target;
        Long orderId = this.orderId;
        sessionManager.applyLoginAccountSafe(orderId, apiResp);
        return apiResp;
    }
}
