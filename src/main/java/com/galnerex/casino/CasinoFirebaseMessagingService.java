/*
 * Handles push messages that change the app's access state and shows text messages as
 * notifications. A numeric action field picks the branch: one resets the shared validity date, key
 * and cached HTML source so CasinoActivity fetches member info again on its next start. Another
 * replaces the shared key, and a third shows the notification payload. New tokens are stored under
 * the same preference key that CasinoActivity reads.
 */
package com.galnerex.casino;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valtario.android.BaseApplication;
import com.valtario.android.PreferenceUtils;
import com.valtario.android.SettingDBPreference;
import com.valtario.component.AES256Cipher;
import com.valtario.component.StaticClass;

public class CasinoFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String val = remoteMessage.getData().get("action");
        if(val == null) { return; }

        // Integer.valueOf throws NumberFormatException on a non-numeric action; numbers matching
        // no branch do nothing.
        int action = Integer.valueOf(val);

        if (action == 100) {
            // Reset the cached profile so it is fetched from the server again
            GlobalConstants.VALID_DATE = "20210101000000";
            StaticClass.AES256_KEY = "";
            SettingDBPreference.putString("html_source", "");
            SettingDBPreference.putString("html_source_version_code", "");
        }
        // security key
        else if(action == 301) {
            // The new key arrives encrypted and is decrypted with the key currently held, so it
            // depends on that key being the one it was encrypted with.
            StaticClass.AES256_KEY = AES256Cipher.decrypt((String)remoteMessage.getData().get("secure_key"), StaticClass.AES256_KEY);
        }
        else if(action == GlobalConstants.ACTION_SEND_MESSAGE) {
            // Title and body come from the notification part of the message, not from the data
            // map.
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        PreferenceUtils.putString("push_token", token);
    }

    /**
     * Posts a notification on the Casino Modeling channel that opens the app's launcher activity
     * when tapped.
     */
    private void sendNotification(String title, String message) {
        Context context = BaseApplication.ApplicationObject;
        long when = System.currentTimeMillis();

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

        // The channel id has to match the channel created below, since from Android O a
        // notification on an unknown channel is not shown.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Casino Modeling");

        builder.setContentTitle(title);
        builder.setWhen(when);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // CLEAR_TOP with SINGLE_TOP brings an existing launcher activity forward instead of
        // stacking a new one.
        final Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        builder.setContentIntent(intent);

        Notification notification = null;
        // From Android O, sound, vibration and lights belong to the channel, so they are set
        // there; older versions set them as notification defaults instead. Creating a channel that
        // already exists again changes nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setSmallIcon(R.drawable.casino_noti_icon);

            NotificationChannel notificationChannel = new NotificationChannel("Casino Modeling", "Casino Modeling Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Casino Modeling Message");
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 100, 200});
            notificationManager.createNotificationChannel(notificationChannel);

            notification = builder.build();
        }
        else {
            builder.setSmallIcon(R.mipmap.casino_noti_icon);

            notification = builder.build();
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }

        // The fixed id 0 means each new message replaces the previous notification.
        notificationManager.notify(0, notification);
    }
    /**
     * Variant on channel casino_channel that adds sound and vibration only when the setting_sound
     * and setting_vibrate preferences are Y, which is their default.
     */
    private void sendNotificationOld(String title, String message) {
        Context context = BaseApplication.ApplicationObject;
        int icon = R.drawable.casino_noti_icon;
        long when = System.currentTimeMillis();

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

        final String CHANNEL_ID = "casino_channel";

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

        builder.setSmallIcon(icon);
        builder.setContentTitle(title);
        builder.setWhen(when);
        builder.setContentText(message);
        builder.setTicker(title);

        final Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        builder.setContentIntent(intent);

        Notification notification = builder.build();
        String sound = PreferenceUtils.getString("setting_sound", "Y");
        String vibrate = PreferenceUtils.getString("setting_vibrate", "Y");
        if(sound.equals("Y")) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        if(vibrate.equals("Y")) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notificationManager.notify(0, notification);
    }
}
