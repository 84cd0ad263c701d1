/*
 * Works as a retryWhen-style handler: each error is wrapped into an ApiException, and only
 * NETWORK_ERROR failures resubscribe after a fixed delay, up to maxRetries times.
 */
package com.cytatix.operator.remote;

import com.cytatix.operator.log.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 网络失败的时候重试
 */
public class RetryWithDelayFunc implements Function<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Counts over the instance's whole life and is never reset, so one instance shared by several
     * streams spends a single retry budget.
     */
    private int retryCount;

    public RetryWithDelayFunc(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> throwableObservable) {
        return throwableObservable.flatMap(this::retryOrError);
    }

    private Observable retryOrError(Throwable throwable) throws Exception {
        ApiException apiException = ApiException.wrap(throwable);
        if (apiException.getCode() == ApiException.NetworkErrorCode.NETWORK_ERROR &&
                ++retryCount <= maxRetries) {
            Logger.logInfoFormat("ApiManager", "network error retry %s, %s", retryCount, apiException.getRespMsg());

            return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
        }
        return Observable.error(throwable);
    }
}
