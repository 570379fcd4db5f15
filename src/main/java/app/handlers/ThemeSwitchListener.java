/*
 * Switches the app between night and day mode when the profile screen's theme switch is toggled,
 * then closes the profile screen.
 */
package app.handlers;

import android.widget.CompoundButton;

import com.ralnodor.android.Activity.ProfileViewActivity;
import com.ralnodor.android.R;

import androidx.appcompat.app.AppCompatDelegate;

/** Listener for the Theme switch within profile activity */
public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final ProfileViewActivity activity;

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isDarkMode) {
    // setDefaultNightMode applies to the whole process, so every activity picks up the new mode,
    // not just this one.
    AppCompatDelegate.setDefaultNightMode(isDarkMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    activity.setTheme(R.style.Theme_Light);
    // Closing the profile screen returns to the previous activity, which shows the newly selected
    // mode.
    activity.finish();
  }

  public ThemeSwitchListener(ProfileViewActivity activity) {
    this.activity = activity;
  }
}
