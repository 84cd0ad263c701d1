/*
 * Same reply envelope as ApiResp, but the extend section takes the type given by the second
 * parameter E and there is no time field.
 */
package com.cytatix.operator.remote.model;

public class ApiRespExt<T, E>{
    public int code;
    public String msg;
    public T data;
    public E extend;
    public String requestId;

    public ApiRespExt(T data) {
        this.data = data;
    }
}
