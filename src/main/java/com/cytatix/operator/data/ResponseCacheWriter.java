/*
 * Used as an RxJava map step over login responses. Each response, with the key and timestamp fixed
 * at construction, goes to SessionManager.applyLoginResultSafe, and the same response is returned
 * so the chain carries on with it.
 */
package com.cytatix.operator.data;

import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.response.LoginResp;

import io.reactivex.functions.Function;

public final class ResponseCacheWriter implements Function<ApiResp<LoginResp>, ApiResp<LoginResp>> {
    public final SessionManager cache;
    public final String cacheKey;
    public final long timestamp;

    public ResponseCacheWriter(SessionManager cache, String cacheKey, long timestamp) {
        this.cache = cache;
        this.cacheKey = cacheKey;
        this.timestamp = timestamp;
    }

    @Override
    public final ApiResp<LoginResp> apply(ApiResp<LoginResp> response) {
        // The write comes before the return, so later steps run only after the session manager has
        // handled the response.
        this.cache.applyLoginResultSafe(this.cacheKey, this.timestamp, response);
        return response;
    }
}
