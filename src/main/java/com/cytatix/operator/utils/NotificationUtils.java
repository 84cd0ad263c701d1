/*
 * Registers Android notification channels at high importance. createDefaultChannel supplies a
 * fixed id and name and hands them to createNotificationChannel. That method builds the channel
 * and registers it with the system NotificationManager, and does so only on Android O (API 26) and
 * later, where channels exist.
 */
package com.cytatix.operator.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationUtils {

    /**
     * 创建默认通道
     */
    public static void createDefaultChannel(Context context) {
        String channelId = "default_channel_id";
        String channelName = "default_channel_name";
        createNotificationChannel(context, channelId, channelName);
    }

    /**
     * 创建通道
     */
    public static void createNotificationChannel(Context context, String channelId, String channelName) {
        // On versions before O the whole method does nothing, so callers need no version check of
        // their own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 1.创建通道；
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("kp");
            // 2.获取通道管理者；
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // 3.获取到通道管理者，把通道注册到管理者里面
            if (null != notificationManager) {
                // Android treats creating a channel that already exists under the same id as an
                // update of its name and description. The importance the user sees keeps its first
                // value, so repeated calls are harmless.
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

}
