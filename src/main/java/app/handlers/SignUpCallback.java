/*
 * Handles the sign-up response. On a success message it saves the security token, user id, name
 * and email to the "MySharedPref" preferences, then replaces the registration screen with
 * MainActivity. A network failure hides the progress bar and shows a toast.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.ralnodor.android.Activity.MainActivity;
import com.ralnodor.android.Activity.RegistrationActivity;
import com.ralnodor.android.Model.SignUp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpCallback implements Callback<SignUp> {

  public final String name;
  public final String email;
  public final RegistrationActivity activity;

  public SignUpCallback(RegistrationActivity activity, String name, String email) {
    this.activity = activity;
    this.name = name;
    this.email = email;
  }

  @Override
  public void onResponse(Call<SignUp> call, Response<SignUp> response) {
    activity.progressBar.setVisibility(View.INVISIBLE);
    // A non-2xx response, or a message other than "Success", only hides the progress bar and shows
    // no message.
    if (response.isSuccessful()) {
      SignUp responseData = response.body();
      // String.matches needs the whole message to match, so "Success" passes but "Success!" or
      // "success" does not.
      if (responseData != null && responseData.getMessage().matches("Success")) {
        SharedPreferences.Editor editor =
            activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit();
        editor.putString("securityToken", responseData.getSecuritytoken());
        editor.putLong("user", responseData.getUser());
        editor.putString("name", name);
        editor.putString("email", email);
        editor.apply();
        editor.commit();
        // commit() writes to disk synchronously and returns whether the write worked. The main
        // screen opens only when the values were saved.
        if (editor.commit()) {
          Intent intent = new Intent(activity, MainActivity.class);
          activity.startActivity(intent);
          // Finishing the activity means back from MainActivity does not return to registration.
          activity.finish();
        } else {
          activity.progressBar.setVisibility(View.INVISIBLE);
          Toast.makeText(activity, "Unable to process", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  @Override
  public void onFailure(Call<SignUp> call, Throwable t) {
    activity.progressBar.setVisibility(View.INVISIBLE);
    Toast.makeText(activity, "Unable to process", Toast.LENGTH_SHORT).show();
  }
}
