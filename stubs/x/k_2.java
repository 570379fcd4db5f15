// Stands in for AndroidX's NotificationCompat.Builder: builds a real Notification from its fields.
package x;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class k_2 {
    public final Notification s = new Notification();
    public PendingIntent g;
    private final Context context;
    private final String channelId;

    public k_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void e(int flag, boolean on) {
        s.flags = on ? s.flags | flag : s.flags & ~flag;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification n = new Notification.Builder(context, channelId).setSmallIcon(s.icon)
                .setContentIntent(g).setCustomContentView(s.contentView).setVibrate(s.vibrate).build();
        n.flags |= s.flags;
        return n;
    }
}
