/*
 * Pairs a data value with a typed companion held in the field spelled extent. The no-argument
 * constructor leaves both fields null.
 */
package com.cytatix.operator.remote.model;

public class OfflineRespExt<T, E> {
    public T data;
    public E extent;

    public OfflineRespExt() {

    }

    public OfflineRespExt(T data, E extent) {
        this.data = data;
        this.extent = extent;
    }
}
