/*
 * Covers MainActivity's bottom navigation and the four fragments it hosts, running against the
 * test server after a sign-up done in launch. TABS, TOOLBARS and LISTS are indexed by tab
 * position. tab clicks a bottom item and waits for that tab's list to fill, or for the favourite
 * tab's instructions to show. Click results come from Robolectric's started-intent queue. Click
 * handlers are reached through the views' listeners, whose first field yields the slider adapter
 * or the home reply handler. The offline and failure tests change the connectivity shadow or the
 * API address before launching.
 */
package com.ralnodor.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.ralnodor.android.Fragments.HomeFragment;
import com.ralnodor.android.Model.NewsDataModel;
import com.ralnodor.android.R;
import com.ralnodor.android.TestSupport;

import app.adapters.ImageSliderAdapter;
import app.adapters.ItemClickListener;
import app.handlers.AdClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Tab i shows toolbar TOOLBARS[i] and list LISTS[i], where i is the bottom item's position.
     */
    static final String[] TABS = {"Home", "Video", "Category", "Favorite"};
    static final int[] TOOLBARS = {R.id.home_toolbar, R.id.video_toolbar, R.id.category_toolbar, R.id.favorite_toolbar};
    static final int[] LISTS = {R.id.recycler_view_home, R.id.recyclerVideo, R.id.grid_view_category, R.id.recyclerFavorite};
    /**
     * Set by launch or directly by a test. The helpers below all read it, so an activity must be
     * built before they are used.
     */
    MainActivity main;

    @Before
    public void start() {
        TestSupport.server();
    }

    private MainActivity launch() {
        TestSupport.signUp(RuntimeEnvironment.getApplication());
        return main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ViewGroup tab(int i) {
        main.bottomNavigation.getChildAt(i).performClick();
        ViewGroup list = main.findViewById(R.id.container).findViewById(LISTS[i]);
        // With no favourites the list at index 3 stays empty, so there the visible instructions
        // container also ends the wait.
        TestSupport.waitFor(() -> list.getChildCount() > 0 || i == 3 && main.findViewById(R.id.inst_container).isShown());
        return list;
    }

    private Intent clickFor(View view) {
        view.performClick();
        // Returns null when the click started nothing, which homeReplyRules relies on.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, long id, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getLongExtra("articalId", -1));
    }

    /** The bar lists the four tabs, Home first; each tab shows its fragment and checks its item; back asks before exiting. */
    @Test
    public void tabsAndExitDialog() {
        launch();
        for (int i = 0; i < 4; i++) {
            assertEquals(TABS[i], ((TextView) main.bottomNavigation.getChildAt(i)).getText().toString());
        }
        assertNotNull(main.findViewById(R.id.container).findViewById(R.id.home_toolbar));
        assertTrue(main.bottomNavigation.getMenu().getItem(0).isChecked());
        // Visiting the tabs out of order and ending on Home shows that each switch replaces the
        // fragment. Only the current tab's toolbar exists and only its item is checked.
        for (int i : new int[] {2, 1, 3, 0}) {
            tab(i);
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j, main.findViewById(TOOLBARS[j]) != null);
                assertEquals(i == j, main.bottomNavigation.getMenu().getItem(j).isChecked());
            }
        }
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is waited on because it may not be showing yet when it is first fetched.
        TestSupport.waitFor(dialog::isShowing);
        assertEquals("Trendy News", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to exit ?", shadowOf(dialog).getMessage().toString());
        assertEquals(R.mipmap.ic_launcher, shadowOf(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId());
        for (int button : new int[] {Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEGATIVE}) {
            // the theme's accent is blue too, but only when it is set is the disabled state blue
            assertEquals(main.getColor(R.color.blue), dialog.getButton(button).getTextColors().getColorForState(new int[0], 0));
        }
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());
        // No leaves the activity running; the second back press followed by Yes must finish it.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(main::isFinishing);
    }

    /** Each tab titles its toolbar as the action bar, whose search and user items open their screens. */
    @Test
    public void tabToolbarsAndMenu() {
        launch();
        String[] titles = {"Trendy News", "Video", "Category", "Favorite"};
        for (int i = 0; i < 4; i++) {
            tab(i);
            Toolbar toolbar = main.findViewById(TOOLBARS[i]);
            assertEquals(titles[i], toolbar.getTitle().toString());
            // The toolbar's menu is filled after the tab switch, so its items are fired only once
            // the user item exists.
            TestSupport.waitFor(() -> toolbar.getMenu().findItem(R.id.menu_user) != null);
            toolbar.getMenu().performIdentifierAction(R.id.menu_search, 0);
            assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            toolbar.getMenu().performIdentifierAction(R.id.menu_user, 0);
            assertEquals(ProfileViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Home shows the headline card, the articles and three slides; a row, the card and a slide open the article. */
    @Test
    public void homeOpensArticles() {
        launch();
        ViewGroup list = tab(0);
        assertEquals(6, list.getChildCount());
        assertEquals("Leaders meet for climate summit", ((TextView) main.findViewById(R.id.image_description)).getText().toString());
        assertEquals("2024-03-08 09:15", ((TextView) main.findViewById(R.id.date_tv)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.comment_tv)).getText().toString());
        // slides recovers the adapter from the slider page's click listener, and the served home
        // data gives three slides.
        assertEquals(3, slides().articles.size());
        assertOpens(ViewDetailsActivity.class, 102, clickFor(list.getChildAt(1)));
        // The headline card and the first slide both open article 101, the same article as the
        // card.
        assertOpens(ViewDetailsActivity.class, 101, clickFor(main.findViewById(R.id.card_id)));
        assertOpens(ViewDetailsActivity.class, 101, clickFor(main.findViewById(R.id.iv_auto_image_slider)));
    }

    private ImageSliderAdapter slides() {
        View page = main.findViewById(R.id.iv_auto_image_slider);
        // Returns null when no slide page is laid out. Otherwise it casts the ItemClickListener's
        // first field to ImageSliderAdapter, so a change in what the listener holds breaks this
        // cast.
        return page == null ? null : (ImageSliderAdapter) ((ItemClickListener) shadowOf(page).getOnClickListener()).first;
    }

    /** The video tab lists the videos; a row opens its video. */
    @Test
    public void videoOpensVideo() {
        launch();
        ViewGroup list = tab(1);
        assertEquals(5, list.getChildCount());
        assertOpens(VideoDetailsActivity.class, 503, clickFor(list.getChildAt(0)));
    }

    /** The category tab shows tinted cards three to a line; a card opens its category. */
    @Test
    public void categoryOpensCategory() {
        launch();
        ViewGroup grid = tab(2);
        // The grid's children are line views holding three cards each, so the served categories
        // fill two lines and the first line has three cards.
        assertEquals(2, grid.getChildCount());
        assertEquals(3, ((ViewGroup) grid.getChildAt(0)).getChildCount());
        View card = ((ViewGroup) grid.getChildAt(0)).getChildAt(1);
        // The card image's background is read as a ColorDrawable, so it must stay a plain colour.
        assertEquals(Color.parseColor("#43A047"), ((ColorDrawable) card.findViewById(R.id.image__category).getBackground()).getColor());
        Intent intent = clickFor(card);
        assertOpens(CategoryActivity.class, 2, intent);
        assertEquals("Sports", intent.getStringExtra("news_title"));
    }

    /** With no favourites the instructions show; a favourite toggled on a details screen is listed on coming back. */
    @Test
    public void favouritesFollowDetails() {
        launch();
        ViewGroup list = tab(3);
        assertEquals(0, list.getChildCount());
        // The details screen gets its own controller rather than being started from main; main is
        // only observed afterwards.
        ViewDetailsActivity details = Robolectric.buildActivity(ViewDetailsActivity.class,
                new Intent(main, ViewDetailsActivity.class).putExtra("articalId", 201L)).setup().get();
        TestSupport.waitFor(() -> details.hasChanged);
        ((Toolbar) details.findViewById(R.id.viewDetailsToolbar)).getMenu().performIdentifierAction(R.id.like_dislike, 0);
        TestSupport.waitFor(() -> details.isFavourite);
        details.finish(); // what back does on a device; Robolectric's onBackPressed skips the override
        // The favourite list must come to hold the one article liked on the details screen, which
        // also hides the instructions.
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        assertFalse(main.findViewById(R.id.inst_container).isShown());
        assertTrue(TestSupport.texts(main).contains("Home side wins the cup final"));
        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult row = shadowOf(main).getNextStartedActivityForResult();
        assertOpens(ViewDetailsActivity.class, 201, row.intent);
        // Favourite rows start details for a result with request code 11, unlike rows on the other
        // tabs.
        assertEquals(11, row.requestCode);
    }

    /** Offline, every tab shows the retry panel; once online, retry loads the tab. */
    @Test
    public void offlineRetry() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the real network info so each pass of the loop can restore it.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        for (int i = 0; i < 4; i++) {
            main.bottomNavigation.getChildAt(i).performClick();
            View panel = main.findViewById(R.id.wifi_Availability);
            assertTrue(panel.isShown());
            // Each pass restores the network before retry, checks the panel hides, loads the tab,
            // then drops the network again for the next tab.
            shadowOf(cm).setActiveNetworkInfo(online);
            main.findViewById(R.id.retry_internet).performClick();
            assertFalse(panel.isShown());
            tab(i);
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    /** A refused connection or an error status shows each tab's retry panel in place of the shimmer. */
    @Test
    public void failedLoadsShowRetry() {
        TestSupport.signUp(RuntimeEnvironment.getApplication());
        // Tries an unreachable address, then an error path on the test server. Each gets a freshly
        // built MainActivity, so the new property is in effect from the start.
        for (String url : new String[] {TestSupport.UNREACHABLE, TestSupport.server().url() + "missing/"}) {
            System.setProperty("news.api.url", url);
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 4; i++) {
                main.bottomNavigation.getChildAt(i).performClick();
                // findViewById runs when the method reference is made, so the panel waited on is
                // the one in the tab just shown.
                TestSupport.waitFor(main.findViewById(R.id.wifi_Availability)::isShown);
            }
        }
    }

    /** Home's reply: slides only above four articles; ids that are not positive give a toast, not a screen. */
    @Test
    public void homeReplyRules() {
        launch();
        tab(0);
        // The home reply handler is taken from the headline card's listener. Calling onResponse
        // directly replays a chosen reply without going through the server.
        HomeFragment.SliderClickHandler handler = (HomeFragment.SliderClickHandler)
                ((AdClickListener) shadowOf((View) main.findViewById(R.id.card_id)).getOnClickListener()).first;
        // Four articles leave no slide page, while five give three slides, so slides need more
        // than four articles.
        handler.onResponse(null, Response.success(reply(4)));
        assertNull(slides());
        handler.onResponse(null, Response.success(reply(5)));
        assertEquals(3, slides().articles.size());
        // Every article in reply has id 0, so each click must start nothing and show the
        // not-success toast. The toast is reset between checks so that each one proves its own
        // click.
        assertNull(clickFor(((ViewGroup) main.findViewById(R.id.recycler_view_home)).getChildAt(0)));
        assertEquals("not success", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(clickFor(main.findViewById(R.id.iv_auto_image_slider)));
        assertEquals("not success", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(clickFor(main.findViewById(R.id.card_id)));
        assertEquals("not success", ShadowToast.getTextOfLatestToast());
    }

    private static NewsDataModel reply(int articles) {
        // One JSON article with id 0 and an empty image address is used as the slider and copied
        // the given number of times into the list.
        String article = "{\"id\":0,\"title\":\"t\",\"description\":\"d\",\"updatedAt\":\"u\",\"imageUrl\":\"\"}";
        return new Gson().fromJson("{\"slider\":" + article + ",\"articleList\":["
                + String.join(",", java.util.Collections.nCopies(articles, article)) + "]}", NewsDataModel.class);
    }
}
