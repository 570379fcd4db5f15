/*
 * Tests for the video details screen, run after TestSupport.signUp has stored a session. open()
 * starts the activity with an id under "articalId" and a title under "video_title", then waits
 * until the name text is filled. That wait is the sign that the details have loaded. The tests
 * check the displayed texts and the intents started from the ad, a suggestion, comments, watch and
 * share. They also check the favourite toggle and its icon, the font-size dialog, and that
 * failures end the spinner and the shimmer.
 */
package com.ralnodor.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import com.ralnodor.android.R;
import com.ralnodor.android.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {

    @Before
    public void setUp() {
        TestSupport.signUp(RuntimeEnvironment.getApplication());
    }

    private VideoDetailsActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("articalId", id).putExtra("video_title", "World");
        VideoDetailsActivity a = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        // Returns only after the details reply has filled the name text.
        TestSupport.waitFor(() -> a.nameText.getText().length() > 0);
        return a;
    }

    /** The details of a video fill the screen; the ad, a suggestion, comments and back act. */
    @Test
    public void showsVideoDetails() {
        VideoDetailsActivity a = open(501);
        List<String> texts = TestSupport.texts(a);
        // "World" comes from the video_title extra, not from the details reply.
        assertTrue(texts.containsAll(List.of("World", "Summit highlights in two minutes", "2024-03-08 12:00",
                "The key moments of the climate summit.", "0", "Flood rescue from the air")));
        // The view count is checked only as a lower bound.
        assertTrue(Long.parseLong(a.viewsCountText.getText().toString()) > 300);
        assertEquals(View.VISIBLE, a.bannerLayout.getVisibility());

        a.adsImage.performClick();
        Intent ad = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        assertEquals("https://ads.example.com/offer/2", ad.getDataString());

        // The first suggestion is video 502, and it opens another details screen for that id.
        a.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(502, next.getLongExtra("articalId", 0));

        a.commentsText.performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), next.getComponent().getClassName());
        // Comments are opened for the video being shown, 501, not for a suggestion.
        assertEquals(501, next.getLongExtra("articalId", 0));

        a.findViewById(R.id.vv_backbtn_iv).performClick();
        assertTrue(a.isFinishing());
    }

    /** The like item adds the video to the favourites and then removes it; font size opens the info dialog; share opens the chooser. */
    @Test
    public void togglesFavourite() {
        VideoDetailsActivity a = open(502);
        Menu menu = a.menuToolbar.getMenu();
        // performIdentifierAction runs the item's handler just as selecting it from the menu
        // would.
        menu.performIdentifierAction(R.id.like_dislike, 0);
        // isFavourite changes only once the reply has been handled, so it is polled for.
        TestSupport.waitFor(() -> a.isFavourite);
        // getCreatedFromResId identifies which drawable the icon was built from, ic_favorite once
        // the video is liked.
        assertEquals(R.drawable.ic_favorite, shadowOf(menu.findItem(R.id.like_dislike).getIcon()).getCreatedFromResId());
        // The confirmation is a view in the screen's hierarchy, because TestSupport.texts finds
        // it. The spellings "favourite" and "favorite" are kept as they stand.
        assertTrue(TestSupport.texts(a).contains("Added to favourite"));

        menu.performIdentifierAction(R.id.like_dislike, 0);
        TestSupport.waitFor(() -> !a.isFavourite);
        assertEquals(R.drawable.ic_favorite_border, shadowOf(menu.findItem(R.id.like_dislike).getIcon()).getCreatedFromResId());
        assertTrue(TestSupport.texts(a).contains("Removed from favorite"));

        menu.performIdentifierAction(R.id.font_Size, 0);
        assertEquals("Font Size", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        menu.performIdentifierAction(R.id.more_option, 0);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent under EXTRA_INTENT, and its text ends with a newline.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=com.ralnodor.android\n", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A failed favourite request hides the spinner and says so; a failed load stops the shimmer. */
    @Test
    public void failuresAreShown() {
        VideoDetailsActivity a = open(504);
        // Switched only after video 504 has loaded, so only the favourite request fails.
        System.setProperty("news.api.url", TestSupport.UNREACHABLE);
        a.menuToolbar.getMenu().performIdentifierAction(R.id.like_dislike, 0);
        TestSupport.waitFor(() -> a.progressBar.getVisibility() == View.INVISIBLE);
        assertEquals("Unable to process", ShadowToast.getTextOfLatestToast());
        // Built without extras while news.api.url still points at UNREACHABLE, so its load fails.
        // The shimmer must still end up GONE.
        VideoDetailsActivity b = Robolectric.buildActivity(VideoDetailsActivity.class).setup().get();
        TestSupport.waitFor(() -> b.shimmerLayout.getVisibility() == View.GONE);
    }

    /** The watch control opens the player, with no extras, and the player shows its layout. */
    @Test
    public void opensPlayer() {
        VideoDetailsActivity a = open(503);
        a.findViewById(R.id.vv_watch_tv).performClick();
        Intent watch = shadowOf(a).getNextStartedActivity();
        assertEquals(WatchVideoActivity.class.getName(), watch.getComponent().getClassName());
        // getExtras() returning null shows that no extra at all was put on the watch intent.
        assertNull(watch.getExtras());
        // Builds the player from that same intent to confirm it starts and shows its layout.
        WatchVideoActivity w = Robolectric.buildActivity(WatchVideoActivity.class, watch).setup().get();
        assertTrue(TestSupport.texts(w).contains("Video player"));
    }
}
