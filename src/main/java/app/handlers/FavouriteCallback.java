/*
 * Handles the reply to the add-favourite request sent from the article detail menu. The progress
 * bar is hidden on every reply and on failure. Only a successful reply whose message matches
 * "Success" swaps the menu icon, shows a snackbar and inverts activity.isFavourite, so that flag
 * must hold the state from before the request.
 */
package app.handlers;

import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.ralnodor.android.Activity.ViewDetailsActivity;
import com.ralnodor.android.Model.AddFavourite;
import com.ralnodor.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouriteCallback implements Callback<AddFavourite> {
    public final ViewDetailsActivity activity;
    public final MenuItem menuItem;

    public FavouriteCallback(ViewDetailsActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public void onResponse(final Call<AddFavourite> call, final Response<AddFavourite> response) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        if (response.isSuccessful()) {
            final AddFavourite favourite = response.body();
            // matches compares the whole message against the pattern, and "Success" has no special
            // characters, so this is an exact, case-sensitive test; any other message leaves the
            // icon and flag unchanged.
            if (favourite != null && favourite.getMessage().matches("Success")) {
                // The branch reads the state from before the toggle: true means the item was a
                // favourite, so the reply is shown as a removal with the border icon.
                if (activity.isFavourite) {
                    menuItem.setIcon(R.drawable.ic_favorite_border);
                    final Snackbar snackbar = Snackbar.make(activity.scrollView, "Removed from favorite", Snackbar.LENGTH_SHORT);
                    snackbar.setAction("", EmptyClickListener.NO_OP);
                    snackbar.setBackgroundTint(activity.getColor(R.color.black));
                    snackbar.show();
                } else {
                    menuItem.setIcon(R.drawable.ic_favorite);
                    final Snackbar snackbar = Snackbar.make(activity.scrollView, "Added to favorite", Snackbar.LENGTH_SHORT);
                    snackbar.setAction("", EmptyClickListener.NO_OP);
                    snackbar.setBackgroundTint(activity.getColor(R.color.black));
                    snackbar.show();
                }
                // Inverted only after the UI has changed, so the branch above saw the old value.
                activity.isFavourite = !(activity.isFavourite);
            }
        }
    }

    @Override
    public void onFailure(final Call<AddFavourite> call, final Throwable t) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(activity, "Unable to process", Toast.LENGTH_SHORT).show();
    }
}
