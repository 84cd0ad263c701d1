/*
 * Generic envelope for a JSON reply. It carries a status code, a message, a typed data payload,
 * string-keyed extras, the server time and a request id.
 */
package com.cytatix.operator.remote.model;

import java.util.Map;

/**
 * 请求的返回JSON
 *
 */

public class ApiResp<T> {

    public int code;
    public String msg;
    public T data;
    public Map<String, String> extend;
    public long currentTimeMillis;
    public String requestId;

    public ApiResp(T data) {
        this.data = data;
    }
}
