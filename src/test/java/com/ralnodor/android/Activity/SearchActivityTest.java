/*
 * Tests for the search screen, run after TestSupport.signUp has stored a session. search() types a
 * query, fires the keyboard search action and waits for the shimmer to reach GONE, which marks the
 * request as finished whether it succeeded or failed. The tests then check the result rows, the
 * not-found container and the article opened from a row. The failure test points news.api.url at
 * UNREACHABLE before searching.
 */
package com.ralnodor.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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
public class SearchActivityTest {
    private SearchActivity a;

    @Before
    public void setUp() {
        TestSupport.signUp(RuntimeEnvironment.getApplication());
        // A fresh activity is built for every test, so no rows or visibility carry over between
        // tests.
        a = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private void search(String query) {
        EditText field = a.findViewById(R.id.search_et);
        field.setText(query);
        // Submits the query the same way the keyboard's search key does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> a.shimmerLayout.getVisibility() == View.GONE);
    }

    /** A submitted query lists the matching articles as home rows; a row opens the article. */
    @Test
    public void findsArticles() {
        search("rail");
        // "rail" matches exactly one article, id 103 as the click check below shows.
        assertEquals(1, a.recyclerView.getChildCount());
        assertTrue(TestSupport.texts(a).containsAll(java.util.List.of("New rail link opens between capitals",
                "The high-speed line cuts the journey to under three hours.", "2024-03-06 07:05")));
        assertEquals(View.GONE, a.notSearchContainer.getVisibility());
        a.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The article id travels under the extra key "articalId".
        assertEquals(103, next.getLongExtra("articalId", 0));
    }

    /** A search that fails stops the shimmer and says so. */
    @Test
    public void failedSearchIsShown() {
        System.setProperty("news.api.url", TestSupport.UNREACHABLE);
        search("rail");
        assertEquals("Unable to process", ShadowToast.getTextOfLatestToast());
    }

    /** A query that matches nothing shows the not-found container and no rows. */
    @Test
    public void showsNotFound() {
        search("volcano");
        // With no match, no rows are bound and the not-found container replaces them.
        assertEquals(0, a.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, a.notSearchContainer.getVisibility());
    }
}
