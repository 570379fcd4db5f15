/*
 * Holds one static favourites screen; each new Event replaces it, so the last one registered is
 * told to reload.
 */
package com.ralnodor.android.Model;

import api.FavouriteCallback;

/**
 * Registers the favourites screen that is told to reload when a details screen closes.
 */
public class Event {
    public static FavouriteCallback callback;

    public Event(FavouriteCallback callback) {
        Event.callback = callback;
    }
}
