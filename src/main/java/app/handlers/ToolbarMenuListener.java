/*
 * Handles clicks on the video details toolbar. For kind 1 and the like item, it reads the stored
 * user id and token plus the article id extra. It then sends an add-favourite request and hands
 * the reply, with the clicked item, to VideoFavouriteCallback. Any other kind or item does
 * nothing.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import api.ApiClient;

import com.ralnodor.android.Activity.VideoDetailsActivity;
import com.ralnodor.android.Model.AddFavourite;
import com.ralnodor.android.R;

import retrofit2.Call;

/**
 * Toolbar menu handler of the video details screen. Kind 1 toggles the favourite when the like
 * item is clicked; VideoFavouriteCallback applies the reply.
 */
public final class ToolbarMenuListener implements MenuItem.OnMenuItemClickListener {

    /**
     * Only 1 triggers a request; any other value makes every click a no-op.
     */
    public final int kind;
    public final VideoDetailsActivity activity;

    public ToolbarMenuListener(final VideoDetailsActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        if (kind == 1 && menuItem.getItemId() == R.id.like_dislike) {
            // Shown before the request; VideoFavouriteCallback hides it on the reply or a failure.
            activity.progressBar.setVisibility(View.VISIBLE);
            final SharedPreferences sharedPreferences = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
            // With nothing stored, the token is sent empty and the user id as 0.
            final String securityToken = sharedPreferences.getString("securityToken", "");
            final long userId = sharedPreferences.getLong("user", 0);
            // A missing extra sends article id 0; the key is spelled articalId and must match the
            // sender's extra key.
            final long id = activity.getIntent().getLongExtra("articalId", 0);
            // Version name and code go out as the fixed strings "1.3" and "4".
            Call<AddFavourite> call = ApiClient.getApi().getAddFavourite(userId, securityToken, "1.3", String.valueOf(4), id);
            call.enqueue(new VideoFavouriteCallback(activity, menuItem));
        }
        // Returning false leaves the click unconsumed.
        return false;
    }
}
