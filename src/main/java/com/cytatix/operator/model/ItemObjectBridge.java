/*
 * Produces and accepts an item object of type T. Both methods are excluded from fastjson
 * serialization and deserialization.
 */
package com.cytatix.operator.model;

import com.alibaba.fastjson.annotation.JSONField;

public interface ItemObjectBridge<T> {

    @JSONField(serialize = false, deserialize = false)
    T setUpItemObject();

    @JSONField(serialize = false, deserialize = false)
    void obtainItemObject(T object);
}
