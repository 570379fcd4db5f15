/*
 * Contract for a screen that can reload its favourites on request.
 */
package api;

/**
 * A screen that shows the favourites and reloads them when a details screen may have changed them.
 */
public interface FavouriteCallback {
    void loadFavourites();
}
