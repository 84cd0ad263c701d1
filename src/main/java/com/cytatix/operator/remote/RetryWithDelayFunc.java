package com.cytatix.operator.remote;

import com.cytatix.operator.log.Logger;

import d.a.e_2;
import d.a.o.Function;

import java.util.concurrent.TimeUnit;

/**
 * 网络失败的时候重试
 */
public class RetryWithDelayFunc implements Function<e_2<? extends Throwable>, e_2<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * The count is held on the instance and never reset, so the limit spans every use of one
     * instance.
     */
    private int retryCount;

    public RetryWithDelayFunc(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public e_2<?> apply(e_2<? extends Throwable> throwableObservable) {
        return throwableObservable.A(this::retryOrError);
    }

    private e_2 retryOrError(Throwable throwable) throws Exception {
        ApiException apiException = ApiException.wrap(throwable);
        // Only NETWORK_ERROR raises the count. With maxRetries 3, three network errors are retried
        // and the fourth is passed on.
        if (apiException.getCode() == ApiException.NetworkErrorCode.NETWORK_ERROR &&
                ++retryCount <= maxRetries) {
            Logger.logInfoFormat("ApiManager", "network error retry %s, %s", retryCount, apiException.getRespMsg());

            return e_2.k0(retryDelayMillis, TimeUnit.MILLISECONDS);
        }
        return e_2.x(throwable);
    }
}
