/*
 * Fills the profile screen's welcome and email texts from the profile reply. A missing body or a
 * failed call leaves them as they are.
 */
package handlers;

import com.ralnodor.android.Activity.ProfileViewActivity;
import com.ralnodor.android.Model.UserProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the name and email of the userProfile reply on the profile screen. */
public class UserProfileCallback implements Callback<UserProfile> {
    public final ProfileViewActivity activity;

    public UserProfileCallback(ProfileViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
        // A null body (non-2xx reply) keeps the texts from the extras.
        UserProfile profile = response.body();
        if (profile != null) {
            // The welcome text shows the name alone with no greeting added, and a null name clears
            // it.
            activity.welcomeText.setText(profile.getName());
            activity.emailText.setText(profile.getEmail());
        }
    }

    @Override
    public void onFailure(Call<UserProfile> call, Throwable t) {}
}
