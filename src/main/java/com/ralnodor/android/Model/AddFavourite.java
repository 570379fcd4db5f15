/*
 * Reply of the add-favourite call; callers check message for Success.
 */
package com.ralnodor.android.Model;

public class AddFavourite {
    String message;

    public String getMessage() { return message; }
}
