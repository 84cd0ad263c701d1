/*
 * Acts as a chain's final loader: start ignores the next step and reports success to the callback,
 * and cancel forwards cancellation to it.
 */
package com.cytatix.operator.offline.sync;

import com.cytatix.operator.offline.sync.callback.LoadCallback;
import com.cytatix.operator.offline.sync.callback.Loader;

public class LoaderController implements Loader {

    private LoadCallback callback;

    public LoaderController(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start(Next next) {
        // A null callback makes both start and cancel no-ops.
        if (null != callback) {
            callback.onSuccess();
        }
    }

    @Override
    public void cancel() {
        if (null != callback) {
            callback.cancel();
        }
    }
}
