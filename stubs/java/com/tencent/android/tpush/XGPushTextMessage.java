/*
 * Stand-in for Tencent XG push (not served; a hosted service that no machine here reaches):
 * a message passed through to the app, not shown as a notification.
 */
package com.tencent.android.tpush;

public class XGPushTextMessage {

    private final String content;
    private final String customContent;

    XGPushTextMessage(String content, String customContent) {
        this.content = content;
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [content=" + content + ", customContent=" + customContent + "]";
    }
}
