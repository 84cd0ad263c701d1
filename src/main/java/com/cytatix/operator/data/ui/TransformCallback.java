/*
 * Callback that can also turn a raw value into another value of the same type.
 */
package com.cytatix.operator.data.ui;

public interface TransformCallback<V> extends Callback<V> {

    V transform(V raw);
}
