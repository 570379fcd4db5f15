// Stands in for Firebase's RemoteMessage: a push message built from its delivered data.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Notification notification;

    RemoteMessage(Bundle data) {
        String title = data.getString("gcm.notification.title");
        String body = data.getString("gcm.notification.body");
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    // The message's notification, or null when its data carries none
    public Notification r() {
        return notification;
    }

    public static class Notification {
        public final String a;
        public final String b;

        Notification(String title, String body) {
            a = title;
            b = body;
        }
    }
}
