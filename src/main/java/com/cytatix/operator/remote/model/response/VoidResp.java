/*
 * Empty class whose single shared instance, DEFAULT, stands for a response with no fields.
 */
package com.cytatix.operator.remote.model.response;

public class VoidResp {
    public static final VoidResp DEFAULT = new VoidResp();
}
