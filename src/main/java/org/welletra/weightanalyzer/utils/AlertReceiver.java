/*
 * Turns a broadcast carrying an alert id in its "data" extra into a system notification. The id is
 * looked up through DataProvider.searchNotification, and an unknown id produces nothing. A known
 * alert is posted with its text and opens SplashActivity with the alert attached. Every alert uses
 * notification id 0, so a new one replaces the one still shown.
 */
package org.welletra.weightanalyzer.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.ui.activities.SplashActivity;

public class AlertReceiver extends BroadcastReceiver {

    public AlertReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.error("AlertReceiver", "onReceive");

        final int notificationId = 0;
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String notificationAlertId = intent.getStringExtra("data");
        NotificationAlert notificationAlert = DataProvider.searchNotification(notificationAlertId);
        DebugLog.error("AlertReceiver", "onReceive:notificationId = " + notificationAlertId);

        if (notificationAlert != null) {
            DebugLog.error("AlertReceiver", "onReceive:notification = " + notificationAlert.getSummary());

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // Notification channels exist only from Android O. Re-creating a channel with an
                // existing id does not add a second one, and the builder below must use the same
                // id string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String NOTIFICATION_CHANNEL_ID = "weightcontrol_notification_channel";
                    NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }

                // The launcher action and category make a tap open the app as from its home icon.
                // The alert rides in the "data" extra, which requires NotificationAlert to be
                // Serializable or Parcelable.
                Intent notifyIntent = new Intent(context, SplashActivity.class);
                notifyIntent.setAction(Intent.ACTION_MAIN);
                notifyIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                notifyIntent.putExtra("data", notificationAlert);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras, so the shown notification carries the newest alert.
                PendingIntent notifyPendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

                Notification notification = new NotificationCompat.Builder(context, "weightcontrol_notification_channel")
                        .setSmallIcon(getNotificationIcon())
                        .setContentTitle((CharSequence) context.getString(R.string.app_name))
                        .setContentText(notificationAlert.getText())
                        .setSound(notificationSound)
                        .setAutoCancel(true)
                        .setContentIntent(notifyPendingIntent)
                        .build();
                notificationManager.notify(notificationId, notification);
            }
        }
    }

    /**
     * From Lollipop on, the icon_push image is used; earlier versions use the launcher icon.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return useWhiteIcon ? R.mipmap.icon_push : R.mipmap.ic_launcher;
    }
}
