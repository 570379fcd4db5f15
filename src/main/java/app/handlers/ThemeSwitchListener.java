package app.handlers;

import android.widget.CompoundButton;

import com.ralnodor.android.Activity.ProfileViewActivity;
import com.ralnodor.android.R;

import base.CommentConfirmListener;

/** Listener for the Theme switch within profile activity */
public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final ProfileViewActivity activity;

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isDarkMode) {
    // 2 selects the dark theme mode, 1 the light one
    CommentConfirmListener.setThemeMode(isDarkMode ? 2 : 1);
    activity.setTheme(R.style.Theme_Light);
    // The activity is closed right after the mode change; the theme set just before it matters
    // only until then.
    activity.finish();
  }

  public ThemeSwitchListener(ProfileViewActivity activity) {
    this.activity = activity;
  }
}
