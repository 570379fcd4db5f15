/*
 * Shows incoming Firebase messages that carry a notification part as a high-importance system
 * notification with a custom layout, which opens the main activity when tapped. The title and body
 * fill the layout's text views, and data-only messages produce nothing. Every notification uses id
 * 0, so a new one replaces the one already shown instead of stacking.
 */
package com.ralnodor.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralnodor.android.Activity.MainActivity;

public class FirebaseMessageReceiver extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Messages with no notification are dropped without showing anything.
        if (message.getNotification() != null) {
            String title = message.getNotification().getTitle();
            String body = message.getNotification().getBody();

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this pending intent fire only once. CLEAR_TOP brings an existing
            // MainActivity forward and finishes any activities above it.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), "notification_channel");

            mBuilder.mNotification.icon = R.drawable.logo_blue;
            mBuilder.setAutoCancel(true);
            // In a vibration pattern the first entry is the delay before starting, and the rest
            // alternate on and off. This gives a 1 s wait followed by two 1 s buzzes separated by
            // a 1 s pause.
            mBuilder.mNotification.vibrate = new long[]{1000L, 1000L, 1000L, 1000L, 1000L};
            // Because every message reuses id 0, a replacement that arrives while the previous
            // notification is still shown updates it silently, without sound or vibration.
            mBuilder.setOnlyAlertOnce(true);
            mBuilder.mContentIntent = pendingIntent;

            // Custom layout for the notification content
            RemoteViews contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification);
            contentView.setTextViewText(R.id.title, title);
            contentView.setTextViewText(R.id.message, body);
            contentView.setImageViewResource(R.id.icon, R.drawable.logo_blue);
            mBuilder.mNotification.contentView = contentView;

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists leaves it in place, so calling this
                // on every message is harmless. The id must equal the one passed to the builder
                // above.
                mNotificationManager.createNotificationChannel(new NotificationChannel("notification_channel", "web_app", NotificationManager.IMPORTANCE_HIGH));
            }
            mNotificationManager.notify(0, mBuilder.build());
        }
    }
}
