/*
 * Favourites reply: a list of entries carrying only the shared Item fields.
 */
package com.ralnodor.android.Model;

import java.util.List;

public class FavouriteList {
    List<Favourite> favouritelist;

    public List<Favourite> getFavouritelist() { return favouritelist; }

    public static class Favourite extends Item {}
}
