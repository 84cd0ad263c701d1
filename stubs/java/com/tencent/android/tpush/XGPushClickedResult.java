/*
 * Stand-in for Tencent XG push (not served; a hosted service that no machine here reaches):
 * what was done with a shown notification.
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {

    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 2;

    private final long msgId;
    private final int actionType;

    XGPushClickedResult(long msgId, int actionType) {
        this.msgId = msgId;
        this.actionType = actionType;
    }

    public long getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [msgId=" + msgId + ", actionType=" + actionType + "]";
    }
}
