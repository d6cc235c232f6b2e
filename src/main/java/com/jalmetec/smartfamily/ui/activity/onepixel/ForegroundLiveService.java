/*
 * On every start command it builds an ongoing notification, moves the service to the foreground
 * under it and asks to be restarted with START_STICKY.
 */
package com.jalmetec.smartfamily.ui.activity.onepixel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.jalmetec.smartfamily.R;

/** Second keep-alive service, started next to {@link LiveService}: runs in the foreground under a notification; restarted by the system if killed. */
public class ForegroundLiveService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true);
        // From API 26 a notification needs a channel; creating an existing channel id again on
        // later starts keeps that channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("live", getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
            builder.setChannelId("live");
        }
        // Id 1 is reused on every start, so repeated starts update a single notification instead
        // of adding new ones.
        startForeground(1, builder.build());
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
