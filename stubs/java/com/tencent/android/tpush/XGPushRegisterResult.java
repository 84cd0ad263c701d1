/*
 * Stand-in for Tencent XG push (not served; a hosted service that no machine here reaches):
 * the outcome of a registration, with the device token when it succeeded.
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private final String token;

    XGPushRegisterResult(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
