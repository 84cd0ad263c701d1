/*
 * Stand-in for Tencent XG push (not served; a hosted service that no machine here reaches):
 * a notification that was shown.
 */
package com.tencent.android.tpush;

public class XGPushShowedResult {

    private final long msgId;
    private final String title;

    XGPushShowedResult(long msgId, String title) {
        this.msgId = msgId;
        this.title = title;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [msgId=" + msgId + ", title=" + title + "]";
    }
}
