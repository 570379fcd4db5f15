/*
 * Tests for the article details screen, run after TestSupport.signUp has stored a session. open()
 * starts the activity for an id under "articalId", and loaded() also waits until the shimmer is
 * GONE, which marks the load as done either way. The tests check the texts, the source link, the
 * ad, suggestions, comments, the font-size dialog and back. They also check the favourite toggle
 * against later activities for the same article and its no-op cases. assertOpened and icon are
 * reused from sibling test classes, and menu() runs toolbar items.
 */
package com.ralnodor.android.Activity;

import static com.ralnodor.android.Activity.CategoryActivityTest.assertOpened;
import static com.ralnodor.android.Activity.CategoryViewdetailsActivityTest.icon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
public class ViewDetailsActivityTest {

    @Before
    public void signUp() {
        TestSupport.signUp(RuntimeEnvironment.getApplication());
    }

    private ViewDetailsActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewDetailsActivity.class).putExtra("articalId", id);
        // Does not wait for the load, so callers can inspect the screen while it is still loading.
        return Robolectric.buildActivity(ViewDetailsActivity.class, intent).setup().get();
    }

    private ViewDetailsActivity loaded(long id) {
        ViewDetailsActivity a = open(id);
        TestSupport.waitFor(() -> a.shimmerLayout.getVisibility() == View.GONE);
        return a;
    }

    private static void assertViewed(ViewDetailsActivity a, String url) {
        // Reads and removes the next started activity, so each call checks the intent from the
        // click just before it.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(url, next.getDataString());
    }

    /** The details, source link, ad banner, suggestions, font size, comments and back work. */
    @Test
    public void showsDetails() {
        ViewDetailsActivity a = loaded(203);
        assertTrue(TestSupport.texts(a).containsAll(List.of("Sports", "Tennis star announces retirement",
                "After twenty seasons the champion will play one last tournament.", "2024-03-02 08:00", "0",
                "News Source: https://news.example.com/sports/203")));
        // Only a lower bound is checked on the view count.
        assertTrue(Long.parseLong(a.viewCountText.getText().toString()) > 143);
        a.linksText.performClick();
        assertViewed(a, "https://news.example.com/sports/203");
        assertEquals(View.VISIBLE, a.bannerLayout.getVisibility());
        a.adsImage.performClick();
        assertViewed(a, "https://ads.example.com/offer/2");
        // Two suggestions are bound, and the first one opens article 201.
        assertEquals(2, a.recyclerView.getChildCount());
        a.recyclerView.getChildAt(0).performClick();
        assertOpened(a, ViewDetailsActivity.class, 201);
        a.allCommentsText.performClick();
        assertOpened(a, CommentsActivity.class, 203);
        // The sms text and the all-comments text both open comments for the same article, 203.
        a.smsText.performClick();
        assertOpened(a, CommentsActivity.class, 203);
        menu(a, R.id.font_Size);
        // The font-size item shows a plain dialog, read here through its android.R.id.message
        // view.
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("The text follows your device's font size setting.",
                ((TextView) info.findViewById(android.R.id.message)).getText().toString());
        a.findViewById(R.id.vd_backbtn_iv).performClick();
        assertTrue(a.isFinishing());
    }

    /** The like item starts from the bookmark and toggles both ways; non-"Success" replies change nothing. */
    @Test
    public void likeToggles() {
        ViewDetailsActivity a = loaded(202);
        assertEquals(R.drawable.ic_favorite_border, icon(a.likeItem));
        menu(a, R.id.like_dislike);
        TestSupport.waitFor(() -> a.isFavourite);
        assertEquals(R.drawable.ic_favorite, icon(a.likeItem));
        assertTrue(TestSupport.texts(a).contains("Added to favorite"));
        // A second activity for article 202 opens already liked, so the starting state is read on
        // load and not kept in the first instance.
        ViewDetailsActivity b = loaded(202);
        assertTrue(b.isFavourite);
        assertEquals(R.drawable.ic_favorite, icon(b.likeItem));
        menu(b, R.id.like_dislike);
        TestSupport.waitFor(() -> !b.isFavourite);
        assertEquals(R.drawable.ic_favorite_border, icon(b.likeItem));
        assertTrue(TestSupport.texts(b).contains("Removed from favorite"));
        // Clearing MySharedPref drops the stored session. The next toggle's reply then only hides
        // the spinner, and the favourite state and icon stay as they were.
        b.getSharedPreferences("MySharedPref", 0).edit().clear().commit();
        menu(b, R.id.like_dislike);
        TestSupport.waitFor(() -> b.progressBar.getVisibility() == View.INVISIBLE);
        assertFalse(b.isFavourite);
        assertEquals(R.drawable.ic_favorite_border, icon(b.likeItem));
        ViewDetailsActivity c = open(999);
        // waitFor on a deadline serves as a 1.5-second wait. After it, article 999 has still not
        // replaced the shimmer and its description is still GONE.
        long end = System.currentTimeMillis() + 1500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(View.VISIBLE, c.shimmerLayout.getVisibility());
        assertEquals(View.GONE, c.descriptionLayout.getVisibility());
        menu(c, R.id.like_dislike);
        // Toggling before any details have loaded never shows the spinner.
        assertEquals(View.INVISIBLE, c.progressBar.getVisibility());
    }

    /** A failed favourite request hides the spinner and says so; a failed load stops the shimmer. */
    @Test
    public void failuresAreShown() {
        ViewDetailsActivity a = loaded(201);
        // Switched after article 201 has loaded, so only the favourite request fails.
        System.setProperty("news.api.url", TestSupport.UNREACHABLE);
        menu(a, R.id.like_dislike);
        TestSupport.waitFor(() -> a.progressBar.getVisibility() == View.INVISIBLE);
        assertEquals("Unable to process", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFavourite);
        // loaded() waits for the shimmer to reach GONE, so this checks that a load sent to
        // UNREACHABLE still ends the shimmer.
        loaded(201);
    }

    private static void menu(ViewDetailsActivity a, int id) {
        ((android.widget.Toolbar) a.findViewById(R.id.viewDetailsToolbar)).getMenu().performIdentifierAction(id, 0);
    }
}
