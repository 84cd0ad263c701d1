/*
 * List reply envelope whose extend map values can be read back by key, either as strings or as
 * doubles, through two helpers.
 */
package com.cytatix.operator.remote.model;

import com.cytatix.operator.utils.NumberUtils;

import java.util.List;
import java.util.Map;

/**
 * 请求的返回JSON
 *
 */

public class ApiRespList<T> {

    public int code;
    public String msg;
    public List<T> data;
    public Map<String, Object> extend;
    public String requestId;

    /**
     * Returns the value's string form by concatenating it with "", so a Boolean true becomes
     * "true". It returns null when the map, the key or its value is absent.
     */
    public String getExtend(String key) {
        if (extend != null && extend.get(key) != null) {
            return extend.get(key) + "";
        }
        return null;
    }

    /**
     * Passes getExtend's result, which may be null, to NumberUtils.parseDouble, so that helper
     * decides what a missing key yields.
     */
    public Double getDouble(String key) {
        return NumberUtils.parseDouble(getExtend(key));
    }

}
