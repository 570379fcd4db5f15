/*
 * Handles two registration actions chosen by kind. Kind 0 opens the terms page in a Custom Tab.
 * Any other kind checks the name, email and password fields in order, then sends a sign-up request
 * through ApiClient. The request includes the device id, the model, the advertising id and the
 * referrer data already stored on the activity. SignUpCallback handles the reply.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.ralnodor.android.Activity.RegistrationActivity;
import com.ralnodor.android.Fragments.HomeFragment;
import com.ralnodor.android.R;

import api.ApiClient;

/**
 * Generic Click Listener for registration activity
 */
public final class RegistrationClickListener implements View.OnClickListener {

  public final RegistrationActivity activity;

  /**
   * 0 opens the terms page; every other value submits the form.
   */
  public final int kind;

  public RegistrationClickListener(RegistrationActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        // Opens the page in a Custom Tab with a colored toolbar
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The toolbar uses the blue colour resource here, made opaque by setting the alpha byte to
        // 0xff.
        Integer toolbarColor = activity.getColor(R.color.blue) | 0xff000000;
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
          Bundle bundle = new Bundle();
          bundle.putBinder("android.support.customtabs.extra.SESSION", null);
          intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle bundle = new Bundle();
        if (toolbarColor != null) {
          bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(bundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        intent.setData(Uri.parse("https://news-app.example/terms_n_condition.html"));
        activity.startActivity(intent, null);
        return;
      default:
        // The trimmed name and email are kept on the activity and also passed to SignUpCallback,
        // which saves them if sign-up succeeds.
        activity.userName = activity.userNameInput.getText().toString().trim();
        activity.email = activity.emailInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString().trim();
        // Checks run in a fixed order, and the first failure marks its field and stops. An empty
        // name with a malformed email therefore flags only the name.
        if (activity.userName.isEmpty()) {
          activity.userNameInput.setError("Field can't be empty");
          return;
        }
        if (activity.email.isEmpty()) {
          activity.emailInput.setError("Field can't be empty");
          return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(activity.email).matches()) {
          activity.emailInput.setError("Input Correct Email");
          return;
        }
        if (password.isEmpty()) {
          activity.passwordInput.setError("Field can not be empty");
          return;
        }
        // Length is checked before strength, so "abc" reports "too short" and never reaches
        // PASSWORD_PATTERN.
        if (password.length() < 6) {
          activity.passwordInput.setError("Password is too short");
          return;
        }
        if (!RegistrationActivity.PASSWORD_PATTERN.matcher(password).matches()) {
          activity.passwordInput.setError("Password is too weak");
          return;
        }
        activity.progressBar.setVisibility(View.VISIBLE);
        // The Settings.Secure ANDROID_ID is the device identifier sent with the request.
        String androidId =
            Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (HomeFragment.isNetworkAvailable(activity)) {
          // Arguments are matched by position to the API method, so their order must not change.
          // advertisingId, the utm values and installReferrer are sent exactly as they stand;
          // nothing here waits for AdIdFetcher or InstallReferrerListener to fill them in.
          ApiClient.getApi()
              .getUser(
                  androidId,
                  Build.MODEL,
                  "",
                  "1.3",
                  String.valueOf(4),
                  activity.email,
                  password,
                  activity.userName,
                  activity.utmSource,
                  activity.utmMedium,
                  activity.advertisingId,
                  activity.utmCampaign,
                  activity.installReferrer)
              .enqueue(new SignUpCallback(activity, activity.userName, activity.email));
        } else {
          Toast.makeText(
                  activity, "Network is not availaible", Toast.LENGTH_SHORT)
              .show();
        }
    }
  }
}
