/*
 * Starts FirebaseMessageReceiver as a service with a messaging-event intent, then inspects what
 * reached the NotificationManager. A message with title and body extras must post one
 * notification. It must be on notification_channel, auto-cancelled and vibrating, with a tap that
 * opens MainActivity and a custom view showing the title and body. A message with only a data
 * extra must post nothing.
 */
package com.ralnodor.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralnodor.android.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverTest {
    private static NotificationManager deliver(Intent message) {
        Robolectric.buildService(FirebaseMessageReceiver.class, message.setAction("com.google.firebase.MESSAGING_EVENT"))
                .create().startCommand(0, 1);
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A pushed notification is posted with its title and body, vibrating, auto-cancelled, opening the main screen. */
    @Test
    public void postsNotification() {
        NotificationManager manager = deliver(new Intent()
                .putExtra("gcm.notification.title", "Breaking").putExtra("gcm.notification.body", "Rain in the city"));
        // The notification is looked up under id 0.
        Notification n = shadowOf(manager).getNotification(0);
        assertEquals("notification_channel", n.getChannelId());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The vibration pattern is five entries of 1000 ms.
        assertArrayEquals(new long[] {1000L, 1000L, 1000L, 1000L, 1000L}, n.vibrate);
        // The saved intent behind contentIntent is what a tap launches, and it is checked to be an
        // activity intent aimed at MainActivity.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The custom content view is inflated with apply() so its title and message texts can be
        // read.
        View content = n.contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals("Breaking", ((TextView) content.findViewById(R.id.title)).getText().toString());
        assertEquals("Rain in the city", ((TextView) content.findViewById(R.id.message)).getText().toString());
    }

    /** A message without a notification posts nothing. */
    @Test
    public void dataMessageShowsNothing() {
        // The extras carry no gcm.notification keys, so no notification is posted.
        assertEquals(0, shadowOf(deliver(new Intent().putExtra("news", "7"))).size());
    }
}
