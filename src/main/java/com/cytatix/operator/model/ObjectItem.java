/*
 * Wraps a replaceable object of type T together with a display title.
 */
package com.cytatix.operator.model;

public interface ObjectItem<T> {

    T getObject();

    void setObject(T object);

    String getTitle();
}
