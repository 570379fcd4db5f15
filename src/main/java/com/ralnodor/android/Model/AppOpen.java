/*
 * Reply of the app-open call, carrying only a message string.
 */
package com.ralnodor.android.Model;

public class AppOpen {
    String message;

    public String getMessage() { return message; }
}
