/*
 * The favourite branch reads the user's credentials and the article id, sends the add-favourite
 * request, and passes the reply to FavouriteCallback along with the clicked item so the icon can
 * change when the reply arrives. The progress bar shown in that branch is hidden by
 * FavouriteCallback. Every branch returns false.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import dialogs.InfoDialog;
import api.ApiClient;

import com.ralnodor.android.Activity.VideoDetailsActivity;
import com.ralnodor.android.Activity.ViewDetailsActivity;
import com.ralnodor.android.Model.AddFavourite;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;
import retrofit2.Call;

/**
 * Menu handler for the details screens. Kind 1 toggles the favourite, kind 3 shares the store link,
 * while kind 0 and any other kind open the info dialog. target must match the activity class its
 * kind casts to.
 */
public final class ViewMenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final int kind;
    public final Object target;

    public ViewMenuClickListener(final AppCompatActivity activity, final int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        switch (kind) {
            case 0:
                // The info dialog is built the same way for kind 0 and the default branch; kind 0
                // expects the article detail screen and the default expects the video detail
                // screen.
                final ViewDetailsActivity viewDetailsActivity = (ViewDetailsActivity) this.target;
                Objects.requireNonNull(viewDetailsActivity);
                final InfoDialog infoDialog = new InfoDialog(viewDetailsActivity);
                infoDialog.show(viewDetailsActivity.getSupportFragmentManager(), "dialog box");
                return false;
            case 1:
                final ViewDetailsActivity detailsActivity = (ViewDetailsActivity) this.target;
                // Shown before the request is sent. FavouriteCallback hides it when the reply or a
                // failure arrives.
                detailsActivity.progressBar.setVisibility(View.VISIBLE);
                // Credentials come from the "MySharedPref" preferences; a missing token becomes an
                // empty string and a missing user id becomes 0, and the request is still sent.
                final SharedPreferences sharedPreferences = detailsActivity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
                final String securityToken = sharedPreferences.getString("securityToken", "");
                final long userId = sharedPreferences.getLong("user", 0);
                // Falls back to 0 when the intent carries no article id.
                final long id = detailsActivity.getIntent().getLongExtra("articalId", 0);
                // Uses the same fixed arguments as FavouriteMenuListener's request.
                Call<AddFavourite> call = ApiClient.getApi().getAddFavourite(userId, securityToken, "1.3", String.valueOf(4), id);
                call.enqueue(new FavouriteCallback(detailsActivity, menuItem));
                return false;
            case 3:
                final Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Trendy News");
                // The shared text is a fixed store link with a trailing newline, not the current
                // article.
                share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.ralnodor.android\n");
                ((AppCompatActivity) this.target).startActivity(Intent.createChooser(share, "Trendy News"));
                return false;
            default:
                final VideoDetailsActivity videoDetailsActivity = (VideoDetailsActivity) this.target;
                Objects.requireNonNull(videoDetailsActivity);
                final InfoDialog dialog = new InfoDialog(videoDetailsActivity);
                dialog.show(videoDetailsActivity.getSupportFragmentManager(), "dialog box");
        }
        // Reached only from the default branch; false reports the click as not consumed.
        return false;
    }
}
