package com.cytatix.operator.data;

import com.cytatix.operator.remote.model.ApiResp;

import io.reactivex.functions.Function;

/**
 * Every response seen by one instance is written with the same key and timestamp fixed at
 * construction.
 */
public final class ResponseCacheWriter implements Function {
    public final SessionManager cache;
    public final String cacheKey;
    public final long timestamp;

    public ResponseCacheWriter(SessionManager cache, String cacheKey, long timestamp) {
        this.cache = cache;
        this.cacheKey = cacheKey;
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object o) {
        ApiResp response = (ApiResp) o;
        this.cache.applyLoginResultSafe(this.cacheKey, this.timestamp, response);
        // Returned unchanged so later steps get the same response.
        return response;
    }
}
