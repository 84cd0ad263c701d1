/*
 * Single-method callback that hands back a result of type T.
 */
package com.cytatix.operator.model;

public interface ResultCallback<T> {

    void onResult(T data);
}
