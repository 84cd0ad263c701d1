/*
 * Enters the foreground with notification id 111 on the "default_channel_id" channel, then starts
 * FakeService, which posts under that same id. The service offers no binding.
 */
package com.cytatix.operator;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

public class KeepAliveService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = new NotificationCompat
                .Builder(AppConfig.getInstance().getContext(), "default_channel_id").setSound(null).build();
        startForeground(111, notification);
        Intent fakeServiceIntent = new Intent(this, FakeService.class);
        // Starts FakeService only after this service is already in the foreground.
        startService(fakeServiceIntent);

        // The default Service return value asks the system to recreate the service after it is
        // killed.
        return super.onStartCommand(intent, flags, startId);
    }

}
