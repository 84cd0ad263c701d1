/*
 * Receives callbacks from the push SDK's base receiver. A text message's custom content is
 * forwarded to PushManager unless the app is in offline mode. A clicked or cleared notification
 * removes every notification the app has shown. The remaining callbacks only log their result
 * codes or strings under the PushManager tag. No state is kept between callbacks, and the offline
 * flag is read again from LocalManager for each message.
 */
package com.cytatix.operator.receiver;

import android.app.NotificationManager;
import android.content.Context;

import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.PushManager;
import com.cytatix.operator.log.Logger;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * 信鸽推送接收器，接收自定义消息及通知消息
 */
public class KpPushReceiver extends XGPushBaseReceiver {

    // 消息触发回调
    @Override
    public void onTextMessage(Context context, XGPushTextMessage xingeMessage) {
        Logger.logInfoFormat("PushManager", "onMessageReceived %s", xingeMessage);
        // 自定义内容
        String customContent = xingeMessage.getCustomContent();

        // The flag is stored as a string and parsed on each message; only a value equal to "true",
        // ignoring case, counts as offline, so a missing key falls back to "false" and the message
        // is handled.
        boolean offLineMode = Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.model", "false"));
        if (!offLineMode) {
            // Only the custom content string is passed on, not the message title or body, and this
            // path always passes true as the second argument.
            PushManager.getInstance().handlePushMessage(customContent, true);
        }
    }

    // 通知被点击回调
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult result) {
        if (context == null || result == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // All of the app's notifications are removed before the action type is checked, so both a
        // tap and a swipe-away clear every shown notification, not only the one acted on.
        nm.cancelAll();
        if (result.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            Logger.logInfoFormat("PushManager", "notification clicked %s", result);

        } else if (result.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            Logger.logInfoFormat("PushManager", "notification cleared %s", result);
        }
    }


    // 通知被显示回调
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult result) {
        if (context == null || result == null) {
            return;
        }
        Logger.logInfoFormat("PushManager", "onNotificationShowed %s", result);
    }

    // 注册结果回调
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        // Nothing is logged when the SDK supplies no result object, even if errorCode reports a
        // failure.
        if (context == null || message == null) {
            return;
        }
        Logger.logInfoFormat("PushManager", "onRegisterResult %s message %s", errorCode, message);
    }

    // 反注册结果回调
    @Override
    public void onUnregisterResult(Context context, int i) {
        if (context == null) {
            return;
        }
        Logger.logInfoFormat("PushManager", "onUnregisterResult %s", i);
    }

    // 设置标签结果回调
    @Override
    public void onSetTagResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        Logger.logInfoFormat("PushManager", "onSetTagResult %s", i);
    }

    // 删除标签结果回调
    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        Logger.logInfoFormat("PushManager", "onDeleteTagResult %s", i);
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        // From here on the string argument is logged, whereas the tag callbacks above log the
        // integer code.
        Logger.logInfoFormat("PushManager", "onSetAttributeResult %s", s);
    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        Logger.logInfoFormat("PushManager", "onDeleteAttributeResult %s", s);
    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        Logger.logInfoFormat("PushManager", "onSetAccountResult %s", s);
    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        Logger.logInfoFormat("PushManager", "onDeleteAccountResult %s", s);
    }
}
