/*
 * Posts a high-priority notification whose tap opens SplashActivity with the push payload as a
 * serializable extra. setNotification registers the channel on Android O and later, then builds
 * the PendingIntent and the notification. It posts the notification under requestCode, which also
 * keys the PendingIntent.
 */
package com.lorvevel.hemu.merchant.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.SplashActivity;
import com.lorvevel.hemu.merchant.entity.PushTypeData;

/**
 * Push notifications: tapping one opens SplashActivity with the push under "pushTypeData".
 */
public class NotificationUtil {

    /**
     * Passed both to the channel and to the builder; on Android O and later the two must match for
     * the notification to have a channel.
     */
    public static final String CHANNEL_ID = "hemu_merchant_push";
    private static final String CHANNEL_NAME = "工单消息";

    public static void setNotification(Context context, String title, PushTypeData pushTypeData, int requestCode) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Re-creating a channel that already exists keeps the user's settings for it, so doing
        // this on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pushTypeData", pushTypeData);
        intent.putExtras(bundle);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // requestCode, so a tap delivers the newest push for that code.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);

        // A null push still posts, with empty text and a null extra.
        String content = pushTypeData == null ? "" : pushTypeData.getContent();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        // A repeated requestCode replaces the earlier notification; distinct codes stack.
        manager.notify(requestCode, builder.build());
    }
}
