/*
 * Passes the result of a deliver print request straight to the wrapped callback. When no callback
 * was given, both success and error are ignored.
 */
package com.cytatix.operator.biz.print.deliver;

import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.ApiVoidResp;

import kotlin.jvm.internal.Intrinsics;

/**
 * 处理送货单打印请求的回调。
 */
final class DeliverPrintVoidCallback implements Callback<ApiVoidResp> {

    final Callback callback;

    DeliverPrintVoidCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiVoidResp response) {
        // A null response throws here, before the wrapped callback is reached.
        Intrinsics.checkNotNullParameter(response, "response");
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
