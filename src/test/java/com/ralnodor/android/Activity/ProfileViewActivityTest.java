/*
 * Tests ProfileViewActivity after a sign-up. It covers the profile text from the extras and from
 * the server, the toolbar's up button, the link rows' VIEW intents, the about dialog and the
 * night-mode switch, plus the PublisherInfo page. resetTheme puts the default night mode back
 * after each test, because the switch changes a process-wide AppCompat setting that later tests
 * would otherwise inherit.
 */
package com.ralnodor.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.ralnodor.android.R;
import com.ralnodor.android.TestSupport;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileViewActivityTest {
    @Before
    public void signUp() {
        TestSupport.signUp(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static ProfileViewActivity open() {
        return Robolectric.buildActivity(ProfileViewActivity.class).setup().get();
    }

    private static Intent click(ProfileViewActivity activity, int row) {
        activity.findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The user's name and email come from the server's profile reply (or the extras), and up closes the screen. */
    @Test
    public void showsProfileAndGoesUp() {
        // Calling only create is enough, because the extras must already show at that step.
        ProfileViewActivity given = Robolectric.buildActivity(ProfileViewActivity.class,
                new Intent().putExtra("username", "Given").putExtra("email", "given@mail.example")).create().get();
        assertEquals("Given", given.welcomeText.getText().toString());
        assertEquals("given@mail.example", given.emailText.getText().toString());

        ProfileViewActivity activity = open();
        // The server's profile reply arrives later, so the check waits for its name to appear.
        TestSupport.waitFor(() -> TestSupport.texts(activity).contains("Reader"));
        assertTrue(TestSupport.texts(activity).contains("reader@mail.example"));
        ViewGroup toolbar = activity.findViewById(R.id.profile_tb);
        // Clicking every ImageButton child reaches the navigation button without relying on its
        // position in the toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    /** Each link row opens its page with a VIEW intent. */
    @Test
    public void linksOpenTheirPages() {
        ProfileViewActivity activity = open();
        String[] pages = {"https://news-app.example/terms_n_condition.html", "https://news-app.example/privacy_policy.html",
                "http://play.google.com/store/apps/details?id=com.ralnodor.android", "http://play.google.com/store/search?q=pub:Example Apps"};
        int[] rows = {R.id.publisher_itemView, R.id.privacyPolicy_itemView, R.id.rateUs_itemView, R.id.moreApp_itemView};
        // rows and pages are paired by index, and each click's intent is taken from the
        // started-intent queue.
        for (int i = 0; i < rows.length; i++) {
            Intent intent = click(activity, rows[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pages[i], intent.getDataString());
        }
    }

    /** The about dialog shows the app's icon, name and version with a blue Ok button that closes it. */
    @Test
    public void aboutDialog() {
        ProfileViewActivity activity = open();
        activity.findViewById(R.id.about_itemView).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Trendy News", shadowOf(dialog).getTitle().toString());
        // Only a part of the message is matched, so any text around the version line may change.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Version 1.3\nEXAMPLE SOFTWARE LLP"));
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        TextView ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Ok", ok.getText().toString());
        int blue = activity.getColor(R.color.blue);
        // The button colour is waited for rather than read at once, as it may be applied after the
        // dialog shows.
        TestSupport.waitFor(() -> ok.getTextColors().getColorForState(new int[0], 0) == blue);
        ok.performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());
    }

    /** The switch shows the night mode, toggling it sets the other mode and closes the screen; later screens follow it. */
    @Test
    public void themeSwitch() {
        // Starting in night mode makes the switch checked. Clicking it sets day mode and finishes
        // the screen, and the next open then starts unchecked and flips back to night.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        ProfileViewActivity night = open();
        Switch nightSwitch = night.findViewById(R.id.simpleSwitch);
        assertTrue(nightSwitch.isChecked());
        nightSwitch.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertTrue(night.isFinishing());

        Switch daySwitch = open().findViewById(R.id.simpleSwitch);
        assertFalse(daySwitch.isChecked());
        daySwitch.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A CategoryActivity built after the last switch follows night mode, which shows in its
        // toolbar's black background.
        View toolbar = Robolectric.buildActivity(CategoryActivity.class).setup().get().findViewById(R.id.toolbar);
        assertEquals(night.getColor(R.color.black), ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    /** The publisher page is registered and shows the publisher's text. */
    @Test
    public void publisherPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublisherInfo.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        PublisherInfo page = Robolectric.buildActivity(PublisherInfo.class, intent).setup().get();
        // Index 1 of the page's texts must be the publisher text, so the order of the text views
        // in the layout matters.
        assertTrue(TestSupport.texts(page).get(1).startsWith("Trendy News is published by"));
    }
}
