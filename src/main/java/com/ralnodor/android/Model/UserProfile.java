/*
 * Profile reply with a message plus the user's name and email.
 */
package com.ralnodor.android.Model;

public class UserProfile {
    String message, name, email;

    public String getMessage() { return message; }
    public String getName() { return name; }
    public String getEmail() { return email; }
}
