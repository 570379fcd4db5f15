/*
 * Menu handler on the category article detail screen that sends an add-favourite request for the
 * article id in the activity's intent, using the stored user id and token. The reply is handled
 * inline: a "Success" message swaps the menu icon and inverts activity.liked. The progress bar is
 * hidden again on every reply and on failure.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import api.ApiClient;

import com.ralnodor.android.Activity.CategoryViewdetailsActivity;
import com.ralnodor.android.Model.AddFavourite;
import com.ralnodor.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouriteMenuListener implements MenuItem.OnMenuItemClickListener {
    public final CategoryViewdetailsActivity activity;

    public FavouriteMenuListener(final CategoryViewdetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        // Shown before the request. It is hidden when the reply or a failure arrives.
        activity.progressBar.setVisibility(View.VISIBLE);
        // Credentials come from the "MySharedPref" preferences; a missing token becomes an empty
        // string and a missing user id becomes 0, and the request is still sent.
        final SharedPreferences sharedPreferences = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        final String securityToken = sharedPreferences.getString("securityToken", "");
        final long userId = sharedPreferences.getLong("user", 0);
        // Falls back to 0 when the intent carries no article id.
        final long id = activity.getIntent().getLongExtra("articalId", 0);
        // Uses the same fixed arguments as the favourite request in ViewMenuClickListener.
        Call<AddFavourite> call = ApiClient.getApi().getAddFavourite(userId, securityToken, "1.3", String.valueOf(4), id);

        call.enqueue(new Callback<AddFavourite>() {
            @Override
            public void onResponse(final Call<AddFavourite> call, final Response<AddFavourite> response) {
                activity.progressBar.setVisibility(View.INVISIBLE);
                if (response.isSuccessful()) {
                    final AddFavourite favourite = response.body();
                    if (favourite != null && favourite.getMessage().matches("Success")) {
                        if (activity.liked) {
                            menuItem.setIcon(R.drawable.ic_favorite_border);
                            // When un-liking, a new listener holding the same activity replaces
                            // this one on the toolbar, so later clicks behave the same way.
                            activity.menuToolbar.setOnMenuItemClickListener(new FavouriteMenuListener(activity));
                        } else {
                            menuItem.setIcon(R.drawable.ic_favorite);
                        }
                        activity.liked = !(activity.liked);
                    }

                }
            }

            @Override
            public void onFailure(final Call<AddFavourite> call, final Throwable t) {
                activity.progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(activity, "Unable to process", Toast.LENGTH_SHORT).show();
            }
        });
        // Returning false reports the click as not consumed, so the framework's normal handling of
        // the item can still run.
        return false;
    }
}
