/*
 * Callback that ignores results and only logs errors through Logger.
 */
package com.cytatix.operator.data.ui;

import com.cytatix.operator.log.Logger;

public class DefaultCallback<V> implements Callback<V> {

    @Override
    public void onSuccess(V result) {

    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logThrowable(throwable);
    }


}
