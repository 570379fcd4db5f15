package app.handlers;

import android.content.Intent;

import com.ralnodor.android.Activity.MainActivity;
import com.ralnodor.android.Activity.SplashScreenActivity;
import com.ralnodor.android.Model.AppOpen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashCallback implements Callback<AppOpen> {

    public final SplashScreenActivity activity;

    public SplashCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AppOpen> call, Response<AppOpen> response) {
        AppOpen appOpen = response.body();
        // Any non-null body moves on, whatever its contents; a null body keeps the splash showing.
        // A failure moves on too: the main screen's tabs show the retry panel.
        if (appOpen != null){
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes the splash screen from the back stack.
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<AppOpen> call, Throwable t) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
