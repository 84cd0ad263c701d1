/*
 * Used as an RxJava map step over list responses. The stored Callback and each incoming response
 * go to PrintManager, and the same response object then continues downstream unaltered.
 */
package com.cytatix.operator.data;

import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.ApiRespList;

import io.reactivex.functions.Function;

/**
 * Hands each list response to PrintManager.applyTransform with this callback, then returns it
 * unchanged.
 */
public final class ListResultDispatcher implements Function {
    public final Callback callback;

    public ListResultDispatcher(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Callback callback = this.callback;
        // A stream item that is not an ApiRespList fails this cast, and the error ends the stream.
        ApiRespList response = (ApiRespList) o;
        PrintManager.applyTransform(callback, response);
        return response;
    }
}
