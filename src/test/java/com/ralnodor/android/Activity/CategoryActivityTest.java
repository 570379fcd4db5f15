/*
 * Drives CategoryActivity under Robolectric after a test sign-up, opening it with a title and a
 * category id in the intent. Assertions are gated on TestSupport.waitFor conditions over the
 * shimmer or the empty layout. Clicks are checked through Robolectric's record of the next started
 * activity, one intent per click. The offline and failure cases change the API address property or
 * the connectivity shadow before opening again.
 */
package com.ralnodor.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.ralnodor.android.R;
import com.ralnodor.android.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Before
    public void signUp() {
        TestSupport.signUp(RuntimeEnvironment.getApplication());
    }

    private CategoryActivity open(long id) {
        // The extra keys are spelled exactly as the activity reads them, and assertOpened reads
        // the same articalId key back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("news_title", "World").putExtra("articalId", id);
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    /**
     * Consumes the next started intent, so each call must follow exactly one click. A missing id
     * comes back as -1, which then fails the comparison.
     */
    static void assertOpened(android.app.Activity from, Class<?> screen, long id) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getLongExtra("articalId", -1));
    }

    /** A category shows its title, headline card and list; card, row, search and back lead on. */
    @Test
    public void showsCategoryNews() {
        CategoryActivity a = open(1);
        TestSupport.waitFor(() -> a.shimmerLayout.getVisibility() == View.GONE);
        assertTrue(TestSupport.texts(a).containsAll(java.util.List.of("World",
                "Leaders meet for climate summit", "2024-03-08 09:15")));
        // This counts the laid-out row views, not the adapter's items.
        assertEquals(6, a.recyclerView.getChildCount());
        a.cardView.performClick();
        // The headline card leads to CategoryViewdetailsActivity while a row leads to
        // ViewDetailsActivity, each with its own article id.
        assertOpened(a, CategoryViewdetailsActivity.class, 101);
        a.recyclerView.getChildAt(1).performClick();
        assertOpened(a, ViewDetailsActivity.class, 102);
        a.searchIcon.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.c_backbtn_iv).performClick();
        assertTrue(a.isFinishing());
    }

    /** An empty category hides the card and shows the empty layout; a failed request and offline show a toast. */
    @Test
    public void emptyCategoryAndOffline() {
        CategoryActivity a = open(4);
        // Category 4 has no articles, so the wait is on the empty layout rather than on the
        // shimmer.
        TestSupport.waitFor(() -> a.notViewLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.cardView.getVisibility());
        assertEquals(0, a.recyclerView.getChildCount());
        // Only activities opened after this line see the unreachable address; a has already
        // loaded.
        System.setProperty("news.api.url", TestSupport.UNREACHABLE);
        CategoryActivity b = open(1);
        TestSupport.waitFor(() -> b.shimmerLayout.getVisibility() == View.GONE);
        assertEquals("Unable to process", ShadowToast.getTextOfLatestToast());
        // The toast is checked right after open without waiting, so the offline message must come
        // up during setup.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(1);
        assertEquals("Network is not availaible", ShadowToast.getTextOfLatestToast());
    }
}
