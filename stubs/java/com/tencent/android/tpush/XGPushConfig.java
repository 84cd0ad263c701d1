/*
 * Stand-in for Tencent XG push (not served; a hosted service that no machine here reaches):
 * the push settings.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    /** The push service's own debug log; there is no service here to log. */
    public static void enableDebug(Context context, boolean debugMode) {
    }
}
