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
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
