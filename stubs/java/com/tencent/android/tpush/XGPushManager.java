/*
 * Stand-in for Tencent XG push (not served; a hosted service that no machine here reaches):
 * registration always fails, on the main thread, with the error code of an unreachable server,
 * so no device token is ever handed out.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {

    /** The code of a registration that could not reach the push server. */
    static final int ERROR_NETWORK = 10008;

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFail(null, ERROR_NETWORK, "push service not reachable"));
    }
}
