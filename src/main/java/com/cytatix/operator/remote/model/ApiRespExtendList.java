/*
 * Reply envelope whose data is a list of T and whose extend section has type K.
 */
package com.cytatix.operator.remote.model;

import java.util.List;

public class ApiRespExtendList<T, K> {
    public int code;
    public String msg;
    public List<T> data;
    public K extend;
    public String requestId;
}
