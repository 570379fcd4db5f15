// Stands in for AndroidX's NotificationCompat.Builder: builds a real Notification from its fields.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public static class Builder {
        public final Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        private final Context context;
        private final String channelId;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            setFlag(Notification.FLAG_ONLY_ALERT_ONCE, onlyAlertOnce);
            return this;
        }

        private void setFlag(int flag, boolean on) {
            mNotification.flags = on ? mNotification.flags | flag : mNotification.flags & ~flag;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Copies only the icon, content intent, custom view, vibration and flags;
            // NotificationCompat also carries over fields such as when, sound and ticker.
            Notification n = new Notification.Builder(context, channelId).setSmallIcon(mNotification.icon)
                    .setContentIntent(mContentIntent).setCustomContentView(mNotification.contentView)
                    .setVibrate(mNotification.vibrate).build();
            n.flags |= mNotification.flags;
            return n;
        }
    }
}
