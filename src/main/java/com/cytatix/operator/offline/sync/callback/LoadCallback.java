package com.cytatix.operator.offline.sync.callback;

/**
 * Receives a sync's progress, its success or failure, and its cancellation.
 */
public interface LoadCallback {

    void onProgress(int value);

    void onSuccess();

    void onError(Throwable t);

    void cancel();
}
