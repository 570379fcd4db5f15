/*
 * Applies the server's answer to a favourite toggle on the video details screen. On a Success
 * reply it swaps the like icon, shows a short black snackbar and flips the activity's isFavourite
 * flag. Every reply or failure hides the progress bar, and a failure also shows a toast.
 */
package app.handlers;

import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.ralnodor.android.Activity.VideoDetailsActivity;
import com.ralnodor.android.Model.AddFavourite;
import com.ralnodor.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFavouriteCallback implements Callback<AddFavourite> {

    public final VideoDetailsActivity activity;
    public final MenuItem item;

    public VideoFavouriteCallback(VideoDetailsActivity activity, MenuItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onResponse(Call<AddFavourite> call, Response<AddFavourite> response) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        // A non-2xx reply only hides the progress bar; the icon and flag stay.
        if (response.isSuccessful()) {
            AddFavourite responseData = response.body();
            // The pattern has no special characters, so the whole message must be exactly Success;
            // "Success!" does not count.
            if (responseData != null && responseData.getMessage().matches("Success")) {
                Snackbar snackbar = null;
                // isFavourite still holds the state before the request, so true means the item was
                // just removed.
                if (activity.isFavourite) {
                    item.setIcon(R.drawable.ic_favorite_border);
                    snackbar = Snackbar.make(activity.scrollView, "Removed from favorite", Snackbar.LENGTH_SHORT);
                    // Blank label with a no-op listener.
                    snackbar.setAction(" ", EmptyClickListener.NO_OP);
                } else {
                    item.setIcon(R.drawable.ic_favorite);
                    snackbar = Snackbar.make(activity.scrollView, "Added to favourite", Snackbar.LENGTH_SHORT);
                    snackbar.setAction(" ", EmptyClickListener.NO_OP);
                }
                // The tint is applied after either branch builds the snackbar, so both messages
                // look the same.
                snackbar.setBackgroundTint(activity.getColor(R.color.black));
                snackbar.show();
                // Flipped only after the server confirms, so any other outcome keeps the old state
                // and icon.
                activity.isFavourite = !activity.isFavourite;
            }
        }
    }

    @Override
    public void onFailure(Call<AddFavourite> call, Throwable t) {
        // No reply arrived, so the icon and isFavourite are left as they were.
        activity.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(activity, "Unable to process", Toast.LENGTH_SHORT).show();
    }
}
