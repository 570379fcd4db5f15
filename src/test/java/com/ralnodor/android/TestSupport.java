/*
 * Gives Robolectric tests a shared NewsServer, a way to wait for asynchronous work, a signed-up
 * user and the visible text of an activity. server() starts one server for the whole JVM on first
 * use and sets the news.api.url system property to its URL on every call. signUp() calls server()
 * first, then sends a sign-up through ApiClient synchronously and stores the returned user id and
 * token in the MySharedPref preferences. waitFor() alternates draining the main looper with short
 * sleeps until its condition holds or ten seconds pass. texts() walks the window's view tree
 * depth-first and gathers the text of every shown TextView.
 */
package com.ralnodor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ApiClient;
import com.ralnodor.android.Model.SignUp;
import server.NewsServer;

/** Starts the news server stand-in once, and waits on the main looper as a device would run it. */
public final class TestSupport {
    /** A base URL whose connections are refused. */
    public static final String UNREACHABLE = "http://127.0.0.1:1/";
    /**
     * Shared by every test in the JVM; it is only created inside the synchronized server(), so
     * concurrent first calls start a single server.
     */
    private static NewsServer server;

    private TestSupport() {
    }

    public static synchronized NewsServer server() {
        if (server == null) {
            try {
                server = NewsServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Set on every call, not just the first, so the property is back in place even if a test
        // changed or cleared it in between.
        System.setProperty("news.api.url", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        // The deadline is wall-clock time; because the condition is checked before any sleep, a
        // condition that is already true returns after one idle pass.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs every task queued on the main looper, so callbacks posted from background
            // threads are delivered before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short pause gives background threads time to post their results before the
                // looper is drained again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs a new user up on the server and stores it as SignUpCallback does. */
    public static long signUp(Context context) {
        server();
        try {
            SignUp reply = ApiClient.getApi().getUser("device", "model", "", "1.3", "4", "reader@mail.example",
                    "secret@1", "Reader", null, null, null, null, null).execute().body();
            // commit() writes synchronously rather than in the background, so an activity started
            // right after this returns already sees the stored user.
            context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit()
                    .putLong("user", reply.getUser()).putString("securityToken", reply.getSecuritytoken())
                    .putString("name", "Reader").putString("email", "reader@mail.example").commit();
            return reply.getUser();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The texts of the shown TextViews, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        // Starts at the decor view so the action bar title is collected along with the content
        // view.
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view hides its whole subtree, so the walk stops here; isShown() is also false
        // for a view that is not attached to a window.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; Buttons and EditTexts are collected too, since they extend
        // TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order gives layout order, so for example a toolbar title comes
            // before the list rows beneath it.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
