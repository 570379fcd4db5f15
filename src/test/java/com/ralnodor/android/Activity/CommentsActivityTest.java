/*
 * Tests CommentsActivity under Robolectric against the test server after a sign-up. open passes
 * the article id and waits for the title to fill. firstRow reads a view from the list's first
 * laid-out row, which should hold the newest comment. One test seeds comments through the same API
 * call, using the signed-up user's stored id and token. Others post through the send button and
 * its confirm dialog, and the failure test uses an unreachable API address.
 */
package com.ralnodor.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import api.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.signUp(app);
    }

    private CommentsActivity open(long id) {
        Intent intent = new Intent(app, CommentsActivity.class).putExtra("articalId", id);
        CommentsActivity a = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> a.commentTitle.getText().length() > 0);
        return a;
    }

    private String firstRow(CommentsActivity a, int id) {
        RecyclerView list = a.findViewById(R.id.cmntsRecycler);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /** The article's title, count and comments show, the newest first. */
    @Test
    public void readsComments() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // Both posts run synchronously with execute, so they exist before the screen opens.
        // Posting First! and then Second one puts Second one at the top.
        for (String text : new String[] {"First!", "Second one"}) {
            ApiClient.getApi().getCommentList(prefs.getLong("user", 0), prefs.getString("securityToken", ""),
                    "1.3", "4", "102", "post", text).execute();
        }
        CommentsActivity a = open(102);
        assertEquals("River floods force evacuations", a.commentTitle.getText().toString());
        // Two is the count of the seeded comments, which assumes article 102 had none before.
        assertEquals("2", a.totalComments.getText().toString());
        assertEquals("Reader", firstRow(a, R.id.comments_suggested_title));
        assertEquals("Second one", firstRow(a, R.id.comments_id));
        // Only the shape of the timestamp is checked, four-digit year, month, day, hours and
        // minutes, because its value depends on when the post happened.
        assertTrue(firstRow(a, R.id.duration).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    /** Yes in the confirm dialog posts the comment, the reload shows it and clears the input; back closes. */
    @Test
    public void postsComment() {
        CommentsActivity a = open(103);
        // The surrounding spaces show that the posted text is trimmed before sending.
        a.commentInput.setText("  Good news at last ");
        a.findViewById(R.id.sendPost).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Send Your Comment?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waiting for the count to reach 1 covers both the post and the reload that follows it.
        TestSupport.waitFor(() -> a.totalComments.getText().toString().equals("1"));
        assertEquals("Good news at last", firstRow(a, R.id.comments_id));
        assertEquals("", a.commentInput.getText().toString());

        a.findViewById(R.id.backbtn_cmnts).performClick();
        assertTrue(a.isFinishing());
    }

    /** Comments that cannot be fetched stop the progress bar and the shimmer, and say so. */
    @Test
    public void failedLoadIsShown() {
        System.setProperty("news.api.url", TestSupport.UNREACHABLE);
        // There are no intent extras, and open's title wait cannot be used because the load fails,
        // so the wait is on the progress bar instead.
        CommentsActivity a = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        TestSupport.waitFor(() -> a.progressBar.getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, a.shimmerLayout.getVisibility());
        assertEquals("Unable to process", ShadowToast.getTextOfLatestToast());
    }

    /** A blank comment gives a toast and no dialog; No in the dialog sends nothing. */
    @Test
    public void unsentComments() {
        CommentsActivity a = open(104);
        a.commentInput.setText("   ");
        a.findViewById(R.id.sendPost).performClick();
        assertEquals("Please write your comment", ShadowToast.getTextOfLatestToast());
        // A blank comment must not build any dialog, so the latest alert dialog is still null.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        a.commentInput.setText("Not this one");
        a.findViewById(R.id.sendPost).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets work posted by the No click run before the toast and the
        // progress bar are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Comment not be sent", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, a.progressBar.getVisibility());
    }
}
