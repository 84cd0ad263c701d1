/*
 * Optional hook that takes over confirm handling, given a result callback.
 */
package com.cytatix.operator.test.dialog;

public interface FilterBehavior {

    void handleSubmit(ResultCallback callback);

    interface ResultCallback {
    }
}
