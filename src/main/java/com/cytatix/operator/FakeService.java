/*
 * Runs as a started service that enters the foreground under notification id 111, the same id
 * KeepAliveService uses, and then asks to be stopped within the same call.
 */
package com.cytatix.operator;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

/**
 * Goes to the foreground with the shared notification id, then stops itself at once.
 */
public class FakeService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Leaves the foreground state and removes this service's notification before teardown.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Requires AppConfig's context to be set beforehand.
        Notification notification = new NotificationCompat
                .Builder(AppConfig.getInstance().getContext(), "default_channel_id").setSound(null).build();
        startForeground(111, notification);
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }
}
