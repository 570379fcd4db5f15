/*
 * Exercises CategoryViewdetailsActivity under Robolectric. Each test signs up, opens an article by
 * id and waits for the shimmer to hide before checking anything. Menu items are fired through the
 * toolbar's menu, and navigation is read in order from Robolectric's started-intent queue. The
 * like icon is identified by the drawable resource it was created from. The like test clears the
 * stored preferences to get a rejected reply, and the failure test points the API property at an
 * error path and then at an unreachable host.
 */
package com.ralnodor.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.ralnodor.android.R;
import com.ralnodor.android.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryViewdetailsActivityTest {

    @Before
    public void signUp() {
        TestSupport.signUp(RuntimeEnvironment.getApplication());
    }

    private CategoryViewdetailsActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryViewdetailsActivity.class).putExtra("articalId", id);
        CategoryViewdetailsActivity a = Robolectric.buildActivity(CategoryViewdetailsActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> a.shimmerLayout.getVisibility() == View.GONE);
        return a;
    }

    /**
     * Returns the resource id the item's icon was made from, which tells the filled heart from the
     * outlined one; this needs the icon to come from a resource.
     */
    static int icon(android.view.MenuItem item) {
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    /** The details fill the screen; suggestions, comments, share, font size and back work. */
    @Test
    public void showsDetails() {
        CategoryViewdetailsActivity a = open(302);
        assertTrue(TestSupport.texts(a).containsAll(List.of("Technology", "City tests driverless buses",
                "Four electric buses run a fixed route without drivers for a month.", "2024-03-05 15:25", "0")));
        assertTrue(Long.parseLong(a.viewText.getText().toString()) > 91);
        assertEquals(2, a.recyclerView.getChildCount());
        a.recyclerView.getChildAt(0).performClick();
        CategoryActivityTest.assertOpened(a, ViewDetailsActivity.class, 301);
        a.commentsText.performClick();
        a.smsImage.performClick();
        // The two clicks queued two intents, read back here in order; both must target
        // CommentsActivity for article 302.
        for (int i = 0; i < 2; i++) {
            Intent comments = shadowOf(a).getNextStartedActivity();
            assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
            assertEquals(302, comments.getLongExtra("articalId", -1));
        }
        a.menuToolbar.getMenu().performIdentifierAction(R.id.more_option, 0);
        // The share action starts a wrapping intent, and the actual share intent travels in
        // EXTRA_INTENT with a trailing newline on its text.
        Intent sent = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=com.ralnodor.android\n", sent.getStringExtra(Intent.EXTRA_TEXT));
        a.menuToolbar.getMenu().performIdentifierAction(R.id.font_Size, 0);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("The text follows your device's font size setting.",
                ((TextView) info.findViewById(android.R.id.message)).getText().toString());
        a.findViewById(R.id.cv_backbtn_iv).performClick();
        assertTrue(a.isFinishing());
    }

    /** The like item toggles both ways; a reply other than "Success" changes nothing. */
    @Test
    public void likeToggles() {
        CategoryViewdetailsActivity a = open(303);
        Menu menu = a.menuToolbar.getMenu();
        // Each toggle waits on the liked flag before the icon is checked, so the icon is read
        // after the reply is handled.
        menu.performIdentifierAction(R.id.like_dislike, 0);
        TestSupport.waitFor(() -> a.liked);
        assertEquals(R.drawable.ic_favorite, icon(a.likeItem));
        menu.performIdentifierAction(R.id.like_dislike, 0);
        TestSupport.waitFor(() -> !a.liked);
        assertEquals(R.drawable.ic_favorite_border, icon(a.likeItem));
        // MySharedPref holds the user id and security token, as CommentsActivityTest reads them.
        // Clearing it makes the next like request unauthorised, so neither the flag nor the icon
        // may change.
        a.getSharedPreferences("MySharedPref", 0).edit().clear().commit();
        menu.performIdentifierAction(R.id.like_dislike, 0);
        // With no state change to wait on, the spinner going invisible marks that the request has
        // ended.
        TestSupport.waitFor(() -> a.progressBar.getVisibility() == View.INVISIBLE);
        assertFalse(a.liked);
        assertEquals(R.drawable.ic_favorite_border, icon(a.likeItem));
    }

    /** An error status or a failure hides the favourite spinner, the failure with a toast; a failed load stops the shimmer. */
    @Test
    public void failuresAreShown() {
        CategoryViewdetailsActivity a = open(301);
        // Tries an error status from the test server first, then a refused connection. After the
        // loop the latest toast must come from the refused one.
        for (String url : new String[] {TestSupport.server().url() + "missing/", TestSupport.UNREACHABLE}) {
            System.setProperty("news.api.url", url);
            a.menuToolbar.getMenu().performIdentifierAction(R.id.like_dislike, 0);
            TestSupport.waitFor(() -> a.progressBar.getVisibility() == View.INVISIBLE);
        }
        assertEquals("Unable to process", ShadowToast.getTextOfLatestToast());
        assertFalse(a.liked);
        // Opening again with the unreachable address passes only if open's own wait ends, that is,
        // if a failed load also stops the shimmer.
        open(301);
    }
}
