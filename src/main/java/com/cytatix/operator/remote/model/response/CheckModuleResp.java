/*
 * Response to a module check, giving a boolean result plus a message.
 */
package com.cytatix.operator.remote.model.response;

public class CheckModuleResp {

    public boolean result;
    public String msg;
}
