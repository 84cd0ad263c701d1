/*
 * Reply envelope for calls that return no data, only a code, a message and a request id.
 */
package com.cytatix.operator.remote.model;

/**
 * 请求的返回JSON(NO DATA)
 *
 */

public class ApiVoidResp {

    public int code;
    public String msg;
    public String requestId;
}
