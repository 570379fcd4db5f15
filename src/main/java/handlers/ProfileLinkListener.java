/*
 * Opens one of two pages in an outside viewer through ACTION_VIEW intents started from the profile
 * activity. The kind given at construction picks which page.
 */
package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralnodor.android.Activity.ProfileViewActivity;

/** Click Listener for Profile Activity links: the privacy policy and the store page (rate us) */
public final class ProfileLinkListener implements View.OnClickListener {
  public final int kind;
  public final ProfileViewActivity activity;

  public ProfileLinkListener(ProfileViewActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // 0 opens the privacy policy page, any other value the app's store page.
    switch (kind) {
      case 0:
        activity.startActivity(
            new Intent(Intent.ACTION_VIEW, Uri.parse("https://news-app.example/privacy_policy.html")));
        // The return keeps case 0 from falling into the default case and opening the store page
        // too.
        return;
      default:
        activity.startActivity(
            new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.ralnodor.android")));
    }
  }
}
